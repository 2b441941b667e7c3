/*
 * Handles the reply to a duplicate phone check on the phone-change screen. The raw reply is
 * printed to standard output and then parsed to a boolean; true sends handler message 40 and false
 * sends 39, with the boolean as the object. A JSONException or a network failure closes the
 * waiting dialog and shows a network error toast.
 */
package com.garretra.active.activity;

import android.widget.Toast;

import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;

class PhoneVerifyCallback extends NetCallback {


    private final ActiveModifyPhoneNumberActivity activity;

    PhoneVerifyCallback(ActiveModifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        System.out.println("电话重复验证----------" + response);
        try {
            // Only JSONException is caught below, so other exception types from parsing pass
            // through uncaught.
            boolean exists = ResponseParser.parseBoolean(response);
            if (exists) {
                HandlerMessage.of(40).setObj(exists).sendTo(activity.messageHandler);
            } else {
                HandlerMessage.of(39).setObj(exists).sendTo(activity.messageHandler);
            }

        } catch (JSONException e) {
            DialogUtils.dismissWaitingDialog(activity.waitingDialog);
            Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        DialogUtils.dismissWaitingDialog(activity.waitingDialog);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();

    }

}
