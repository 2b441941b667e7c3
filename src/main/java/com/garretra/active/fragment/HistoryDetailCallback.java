/*
 * Network callback that turns a history-detail response into a handler message for
 * LaoBiMingXiFragment. onResult closes the waiting dialog and parses the body into CoinRecord
 * items with ResponseParser. It posts message 38 with the list when the list has entries, and 46
 * when the list is null, empty or unparsable. onFailure posts 51.
 */
package com.garretra.active.fragment;

import android.text.TextUtils;

import com.garretra.active.api.ResponseParser;
import com.garretra.active.model.CoinRecord;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

import org.json.JSONException;

class HistoryDetailCallback  extends NetCallback {

    final LaoBiMingXiFragment fragment;

    HistoryDetailCallback(final LaoBiMingXiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
        System.out.println("历史明细=========="+result);
        // An empty or null body posts no message at all, although the dialog has already been
        // closed.
        if (!TextUtils.isEmpty(result)) {
            try {
                List<CoinRecord> list = ResponseParser.parseIntegralList(result);
                if(list!=null&&list.size()>0){
                    HandlerMessage.of(38).setObj(list).sendTo(fragment.messageHandler);
                }else{
                    HandlerMessage.of(46).sendTo(fragment.messageHandler);
                }
            } catch (JSONException e) {
                HandlerMessage.of(46).sendTo(fragment.messageHandler);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        HandlerMessage.of(51).sendTo(fragment.messageHandler);
    }

}
