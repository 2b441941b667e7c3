/*
 * Handles the period-list response for ZhongJiangMingDanFragment. It closes the waiting dialog,
 * parses the period identifiers and rebuilds fragment.periodNames as numbered labels. It then
 * posts message 17 with the identifiers. A null parse result or a JSONException posts 43, and a
 * network failure posts 51.
 */
package com.garretra.active.fragment;

import android.text.TextUtils;

import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

class PrizePeriodsCallback extends NetCallback {

    final ZhongJiangMingDanFragment fragment;

    PrizePeriodsCallback(final ZhongJiangMingDanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
        System.out.println("中奖期数=========="+result);
        if (!TextUtils.isEmpty(result)) {
            try {
                List<String> periods = ResponseParser.parseStringList(result);
                if (periods != null) {
                    fragment.periodNames = new ArrayList<String>();
                    // The identifiers are reversed in place before message 17 sends them. This
                    // keeps that list in the same order as the labels, so a row position matches
                    // in both.
                    Collections.reverse(periods);
                    for (int i = 0; i < periods.size(); i++) {
                        // The labels count down. With 3 periods, i = 0, 1, 2 gives the numbers 3,
                        // 2, 1, so the first row carries the highest number.
                        fragment.periodNames.add("第" + (periods.size() - i) + "期");
                    }
                    HandlerMessage.of(17).setObj(periods).sendTo(fragment.messageHandler);
                } else {
                    HandlerMessage.of(43).sendTo(fragment.messageHandler);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                HandlerMessage.of(43).sendTo(fragment.messageHandler);
            }
        }
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
        HandlerMessage.of(51).sendTo(fragment.messageHandler);
    }
}
