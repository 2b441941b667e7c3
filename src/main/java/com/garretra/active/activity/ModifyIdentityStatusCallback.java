/*
 * Handles the reply to an identity existence check. ResponseParser turns the reply into a boolean;
 * true sends handler message 40 and false sends 39, each with the boolean as its object. Only
 * JSONException is caught, which closes the waiting dialog and shows a network toast, so other
 * runtime exceptions from parsing are not handled here. A network failure also closes the dialog
 * and shows the same toast.
 */
package com.garretra.active.activity;

import android.widget.Toast;

import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;

class ModifyIdentityStatusCallback extends NetCallback {
    private final ActiveModifyIdentityActivity activity;

    ModifyIdentityStatusCallback(ActiveModifyIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        try {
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
