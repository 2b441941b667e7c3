/*
 * Handles the server's reply to a request that sends an activation email for the login screen. The
 * reply is parsed as JSON and its "code" value picks the branch. Code "000000" shows a toast and
 * opens the activate-email screen, passing on the stored email and a title. Code "003011" and any
 * other code only show a toast. Each outcome, including a parse error or an HTTP failure,
 * dismisses the waiting dialog held on the LoginActivity.
 */
package com.garretra.login;

import android.content.Intent;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.UIUtils;
import com.garretra.regist.activity.SendActivateEmailActivity;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class SendEmailCallback extends NetCallback {

    /**
     * Kept only so a successful reply can pass the address on to the activate-email screen.
     */
    private final String email;
    final LoginActivity activity;
    SendEmailCallback(LoginActivity loginActivity, String email) {
        this.activity = loginActivity;
        this.email = email;
    }

    @Override
    public void onResult(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String code = jsonObject.getString("code");
            // The dialog is dismissed before the next screen starts, so it cannot stay on top of
            // the login screen that is left behind.
            if ("000000".equals(code)) {
                Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
                DialogUtils.dismissWaitingDialog(activity.waitingDialog);

                Intent intent = new Intent(activity, SendActivateEmailActivity.class);
                intent.putExtra("email", email);
                intent.putExtra("title", UIUtils.getString(R.string.login_activate_email));
                activity.startActivityWithAnim(intent);
            } else if ("003011".equals(code)) {
                Toast.makeText(activity, "非注册邮箱", Toast.LENGTH_SHORT).show();
                DialogUtils.dismissWaitingDialog(activity.waitingDialog);
            } else {
                Toast.makeText(activity, "未知错误", Toast.LENGTH_SHORT).show();
                DialogUtils.dismissWaitingDialog(activity.waitingDialog);
            }
        } catch (Exception e) {
            // Reached when the body is not valid JSON or has no "code" key, because getString
            // throws instead of returning null.
            Toast.makeText(activity, "服务器错误", Toast.LENGTH_SHORT).show();
            DialogUtils.dismissWaitingDialog(activity.waitingDialog);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Called when the request fails at the HTTP level, before any body is parsed, so no code
        // is checked here.
        Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
        DialogUtils.dismissWaitingDialog(activity.waitingDialog);
    }
}
