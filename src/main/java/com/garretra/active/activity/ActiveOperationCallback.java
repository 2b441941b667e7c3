package com.garretra.active.activity;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

/**
 * Handles the reply to one operation. operationId is passed back in the handler message so the
 * activity can tell which operation finished.
 */
class ActiveOperationCallback extends NetCallback {

    private final int operationId;
    private final ActiveMessageActivity activity;

    ActiveOperationCallback(ActiveMessageActivity activity, int operationId) {
        this.activity = activity;
        this.operationId = operationId;
    }

    @Override
    public void onResult(String response) {    //数据请求回调成功
        try {
            JSONObject object = new JSONObject(response);
            if ("000000".equals(object.getString("code"))) {
                //请求成功
                String result = object.getString("ret");
                if ("1".equals(result)) {
                    // messageStatus picks between two handler messages. Both carry operationId and
                    // dismiss the waiting dialog first.
                    if (activity.messageStatus == 1) {
                        DialogUtils.dismissWaitingDialog(activity.waitingDialog);
                        HandlerMessage.of(53).setObj(operationId).sendTo(activity.messageHandler);
                    } else {
                        DialogUtils.dismissWaitingDialog(activity.waitingDialog);
                        HandlerMessage.of(54).setObj(operationId).sendTo(activity.messageHandler);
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
        DialogUtils.dismissWaitingDialog(activity.waitingDialog);
        Toast.makeText(activity, R.string.dofail, Toast.LENGTH_SHORT).show();
    }
}
