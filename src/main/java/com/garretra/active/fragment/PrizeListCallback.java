/*
 * Receives the winner-list response for ZhongJiangMingDanFragment. It parses the body into
 * WinnerInfo items and posts message 38 with that list to the fragment's handler.
 */
package com.garretra.active.fragment;

import com.garretra.active.api.ResponseParser;
import com.garretra.active.model.WinnerInfo;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.StringUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

import org.json.JSONException;

class PrizeListCallback extends NetCallback {

    final ZhongJiangMingDanFragment fragment;

    PrizeListCallback(final ZhongJiangMingDanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        System.out.println("中奖名单==========="+result);
        // Each of these cases ends without a message: an empty body, a null parse result, a
        // JSONException, or a call to the empty onFailure. An empty but non-null list is still
        // sent with 38.
        if (StringUtils.isNotEmpty(result)) {
            try {
                List<WinnerInfo> records = ResponseParser.parseWinnerList(result);
                if (records != null) {
                    HandlerMessage.of(38).setObj(records).sendTo(fragment.messageHandler);
                    System.out.println(records.size());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String message) {
    }
}
