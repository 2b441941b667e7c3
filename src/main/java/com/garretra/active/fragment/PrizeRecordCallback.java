/*
 * Parses the prize-record response for ZhongJiangJiLuFragment into WinnerInfo items that carry
 * their bouts. It posts message 19 to the fragment's handler. onFailure closes the waiting dialog
 * and posts 51.
 */
package com.garretra.active.fragment;

import android.text.TextUtils;

import com.garretra.active.api.ResponseParser;
import com.garretra.active.model.WinnerInfo;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

import org.json.JSONException;

class PrizeRecordCallback extends NetCallback {

    final ZhongJiangJiLuFragment fragment;

    PrizeRecordCallback(final ZhongJiangJiLuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        System.out.println("中奖纪录====="+result);
        if (!TextUtils.isEmpty(result)) {
            try {
                List<WinnerInfo> records = ResponseParser.parseWinnerListWithBout(result);
                // A null parse result is sent unchanged as the message object.
                HandlerMessage.of(19).setObj(records).sendTo(fragment.messageHandler);
            } catch (JSONException e) {
                // A JSONException still posts 19, but with no object attached, so whatever handles
                // 19 must cope with a missing list as well as a parsed one.
                HandlerMessage.of(19).sendTo(fragment.messageHandler);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(HttpException exception, String message) {
          DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
        HandlerMessage.of(51).sendTo(fragment.messageHandler);
    }

}
