/*
 * Handles the reply to the identity screen's check on whether the field may be edited.
 * ResponseParser turns the reply into a boolean, which is sent as the object of handler message
 * 50; this success path does not close the waiting dialog. A network failure closes the waiting
 * dialog and shows a network error toast.
 */
package com.garretra.active.activity;

import android.widget.Toast;

import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

class ModifyIdentityEditableCallback extends NetCallback {

    private final ActiveModifyIdentityActivity activity;

    ModifyIdentityEditableCallback(ActiveModifyIdentityActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(String response) {
        try {
            boolean editable = ResponseParser.parseBoolean(response);
            HandlerMessage.of(50).setObj(editable).sendTo(activity.messageHandler);
        } catch (Exception e) {
            // A reply that does not parse closes the waiting dialog here, as no handler message follows.
            DialogUtils.dismissWaitingDialog(activity.waitingDialog);
            Toast.makeText(activity, "更新失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        DialogUtils.dismissWaitingDialog(activity.waitingDialog);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

}
