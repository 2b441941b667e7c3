/*
 * Handles the user-score response for LaoBiTodayFragment. It closes the waiting dialog, parses a
 * RankInfo and posts message 22 with it, or 47 when parsing yields null. A network failure posts
 * 51.
 */
package com.garretra.active.fragment;

import android.text.TextUtils;

import com.garretra.active.api.ResponseParser;
import com.garretra.active.model.RankInfo;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;

class TodayInfoCallback extends NetCallback {

    final LaoBiTodayFragment fragment;

    TodayInfoCallback(final LaoBiTodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        // The dialog is closed before the empty check, so it goes away even when no message
        // follows.
        DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
        System.out.println(result);
        if (!TextUtils.isEmpty(result)) {
            try {
                RankInfo rank = ResponseParser.parseUserScore(result);
                if (rank != null) {
                    // The RankInfo travels as the message object, so the handler for 22 gets the
                    // parsed value directly.
                    HandlerMessage.of(22).setObj(rank).sendTo(fragment.messageHandler);
                } else {
                    HandlerMessage.of(47).sendTo(fragment.messageHandler);
                }
            } catch (JSONException e) {
                // A parse failure shows the same state as a network failure.
                HandlerMessage.of(51).sendTo(fragment.messageHandler);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String message) {
        HandlerMessage.of(51).sendTo(fragment.messageHandler);
    }
}
