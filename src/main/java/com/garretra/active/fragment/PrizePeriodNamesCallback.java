/*
 * Stores the period names parsed from the response directly in
 * PCZhongJiangMingDanFragment.periodNames, without posting any handler message. Period adapters
 * created after this point are built from that list.
 */
package com.garretra.active.fragment;

import com.garretra.active.api.ResponseParser;
import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;

class PrizePeriodNamesCallback extends NetCallback {

    final PCZhongJiangMingDanFragment fragment;

    PrizePeriodNamesCallback(final PCZhongJiangMingDanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        // A JSONException leaves the previous periodNames in place, and network failures are
        // ignored.
        try {
            fragment.periodNames = ResponseParser.parseStringList(result);
            System.out.println(fragment.periodNames);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String message) {
    }
}
