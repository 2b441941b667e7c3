/*
 * Processes the server reply to a message status change for ActiveMessageActivity. Success
 * requires code "000000" and ret "1". In that case activity.messageStatus chooses message 53 or
 * 54, and each carries the row position. Every other outcome, including a missing key, bad JSON or
 * a network failure, dismisses the waiting dialog and shows the dofail toast, so no path leaves
 * the dialog open.
 */
package com.garretra.active.activity;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

/**
 * Handles the reply to a message status change. position is passed back in the handler message so
 * the activity can tell which row changed.
 */
class MessageStatusCallback extends NetCallback {

    /**
     * Passed through unchanged as obj, so the handler updates the row that was acted on.
     */
    private final int position;
    private final ActiveMessageActivity activity;

    MessageStatusCallback(ActiveMessageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(String response) {    //数据请求回调成功
        try {
            JSONObject object = new JSONObject(response);
            // getString throws when "code" is absent, which lands in the catch block rather than
            // in the else branch.
            if ("000000".equals(object.getString("code"))) {
                //请求成功
                String result = object.getString("ret");
                if ("1".equals(result)) {
                    // messageStatus picks between two handler messages. Both carry position and
                    // dismiss the waiting dialog first.
                    if (activity.messageStatus == 1) {
                        // Only a messageStatus of 1 selects 53. Any other value, such as 0 or 2,
                        // selects 54.
                        DialogUtils.dismissWaitingDialog(activity.waitingDialog);
                        HandlerMessage.of(53).setObj(position).sendTo(activity.messageHandler);
                    } else {
                        DialogUtils.dismissWaitingDialog(activity.waitingDialog);
                        HandlerMessage.of(54).setObj(position).sendTo(activity.messageHandler);
                    }
                } else {
                    DialogUtils.dismissWaitingDialog(activity.waitingDialog);
                    Toast.makeText(activity, R.string.dofail, Toast.LENGTH_SHORT).show();
                }

            } else {
                //请求异常
                DialogUtils.dismissWaitingDialog(activity.waitingDialog);
                Toast.makeText(activity, R.string.dofail, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            DialogUtils.dismissWaitingDialog(activity.waitingDialog);
            Toast.makeText(activity, R.string.dofail, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {   //数据请求回调失败
        // An HTTP failure ends the same way as a rejected reply.
        DialogUtils.dismissWaitingDialog(activity.waitingDialog);
        Toast.makeText(activity, R.string.dofail, Toast.LENGTH_SHORT).show();
    }
}
