/*
 * Parses the daily-detail response for LaoBiTodayFragment into a single ScoreRecord and reports it
 * to the fragment's handler. It posts message 23 with the record, 44 when parsing yields null or
 * throws, and 51 on network failure.
 */
package com.garretra.active.fragment;

import android.text.TextUtils;

import com.garretra.active.api.ResponseParser;
import com.garretra.active.model.ScoreRecord;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;

class TodayDetailCallback extends NetCallback {

    final LaoBiTodayFragment fragment;

    TodayDetailCallback(final LaoBiTodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        System.out.println("当日明细"+result);
        // An empty or null body posts no message at all. By contrast, a null parse result posts
        // 44.
        if (!TextUtils.isEmpty(result)) {
            try {
                ScoreRecord record = ResponseParser.parsePhoneStats(result);
                if (record != null) {
                    HandlerMessage.of(23).setObj(record).sendTo(fragment.messageHandler);
                } else {
                    HandlerMessage.of(44).sendTo(fragment.messageHandler);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                HandlerMessage.of(44).sendTo(fragment.messageHandler);
            }
        }
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        HandlerMessage.of(51).sendTo(fragment.messageHandler);
    }

}
