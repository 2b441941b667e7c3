/*
 * Interprets the reply to a name change request. Code "000000" sends handler message 2 with the
 * trimmed text of the screen's oldNameEditText, read when the reply arrives. Code "003017" and any
 * other code close the waiting dialog and show different toasts, and an exception shows its own
 * toString. The finally block closes the waiting dialog after every outcome, so the success path
 * also ends with it closed.
 */
package com.garretra.active.activity;

import android.widget.Toast;

import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class ModifyNameCallback extends NetCallback {

    private final ActiveModifyNameActivity activity;

    ModifyNameCallback(ActiveModifyNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String code = object.getString("code");
            // Unlike the phone and identity callbacks, no "ret" value is checked here, so the code
            // alone decides success.
            if ("000000".equals(code)) {
                //数据返回成功
                HandlerMessage.of(2).setObj(activity.oldNameEditText.getText().toString().trim()).sendTo(activity.messageHandler);
            } else if ("003017".equals(code)) {//会员不存在
                DialogUtils.dismissWaitingDialog(activity.waitingDialog);
                Toast.makeText(activity, "会员错误", Toast.LENGTH_SHORT).show();
            } else {//其他错误
                DialogUtils.dismissWaitingDialog(activity.waitingDialog);
                Toast.makeText(activity, "其他错误", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            DialogUtils.dismissWaitingDialog(activity.waitingDialog);
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } finally {
            DialogUtils.dismissWaitingDialog(activity.waitingDialog);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        DialogUtils.dismissWaitingDialog(activity.waitingDialog);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

}
