/*
 * Handles the member service's reply to email registration. The fragment's waiting dialog is
 * dismissed on every path, and the reply's code field picks either navigation or a toast.
 */
package com.garretra.regist.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.garretra.regist.activity.SendActivateEmailActivity;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

/**
 * 邮箱注册结果：成功时服务器已发出激活邮件，打开激活邮件页面并关闭注册页面
 */
class RegistEmailCallback extends NetCallback {
    final RegistByEmailFragment fragment;
    /**
     * The trimmed address captured when the request was built, passed on to the activation page.
     */
    private final String email;

    RegistEmailCallback(RegistByEmailFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public void onResult(String result) {
        // Dismissed before parsing, so the dialog closes even when the reply is malformed.
        DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
        try {
            JSONObject json = new JSONObject(result);
            String code = json.getString("code");
            if (code.equals("000000")) {
                Intent intent = new Intent(fragment.getActivity(), SendActivateEmailActivity.class);
                intent.putExtra("email", email);
                intent.putExtra("title", fragment.getResources().getString(R.string.login_activate_email));
                fragment.startActivityWithAnim(intent);
                // Finishing the host activity removes the registration screen from the back stack,
                // so Back from the activation page does not return to the filled form.
                fragment.getActivity().finish();
            } else if (code.equals("003051")) {
                Toast.makeText(fragment.getActivity(), R.string.email_exsit, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.getActivity(), R.string.regist_false, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // A missing code field or a body that is not JSON lands here and is reported as a
            // plain registration failure.
            Toast.makeText(fragment.getActivity(), R.string.regist_false, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(HttpException ex, String error) {
        DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
        Toast.makeText(fragment.getActivity(), R.string.regist_false, Toast.LENGTH_SHORT).show();
    }
}
