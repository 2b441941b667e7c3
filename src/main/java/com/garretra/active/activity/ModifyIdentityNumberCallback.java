/*
 * Interprets the reply to an identity number change request. Code "000000" with "ret" equal to "1"
 * sends handler message 28 with the trimmed new ID number from the screen's input. Every other
 * outcome closes the waiting dialog and shows a toast, with its own text for code "003042". The
 * finally block closes the waiting dialog on every path, the success path included.
 */
package com.garretra.active.activity;

import android.widget.Toast;

import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class ModifyIdentityNumberCallback extends NetCallback {

    private final ActiveModifyIdentityActivity activity;

    ModifyIdentityNumberCallback(ActiveModifyIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        try {

            JSONObject object = new JSONObject(response);
            String code = object.getString("code");
            if ("000000".equals(code)) {
                //数据返回成功
                String result = object.getString("ret");
                // The new number is read from the input when the reply arrives, so any edit made
                // while the request was in flight is what gets sent.
                if ("1".equals(result)) {
                    //一次验证通过
                    HandlerMessage.of(28).setObj(activity.newIdCardInput.getText().toString().trim()).sendTo(activity.messageHandler);
                } else {//修改失败
                    DialogUtils.dismissWaitingDialog(activity.waitingDialog);
                    Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
                }
            } else if ("003042".equals(code)) {
                //原证件号输入有误
                DialogUtils.dismissWaitingDialog(activity.waitingDialog);
                Toast.makeText(activity, "原身份证号输入错误", Toast.LENGTH_SHORT).show();
            } else {//其他错误
                DialogUtils.dismissWaitingDialog(activity.waitingDialog);
                Toast.makeText(activity, "未知错误", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            DialogUtils.dismissWaitingDialog(activity.waitingDialog);
            // The toast text is the exception's own toString, for example a JSONException when
            // "code" or "ret" is missing.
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
