/*
 * Handles the reply to a resend of the reset email from SendMailSuccessActivity. The activity's
 * waiting dialog is dismissed first on every path, and the reply's code picks one of three toasts.
 */
package com.garretra.resetpwd.activity;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

/**
 * 重发重设密码邮件的结果，只提示，页面保持不变
 */
class SendMailResultCallback extends NetCallback {
  final SendMailSuccessActivity activity;

  SendMailResultCallback(SendMailSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(String result) {
    DialogUtils.dismissWaitingDialog(activity.waitingDialog);
    try {
      String code = new JSONObject(result).getString("code");
      if ("000000".equals(code)) {
        Toast.makeText(activity, R.string.send_success, Toast.LENGTH_SHORT).show();
      } else if ("003011".equals(code)) {
        Toast.makeText(activity, R.string.email_not_regist, Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(activity, R.string.send_mail_fail, Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      // A body that is not JSON, or one with no code field, is reported like any other send
      // failure.
      Toast.makeText(activity, R.string.send_mail_fail, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onFailure(HttpException ex, String error) {
    // Network errors share the message used for a rejected send.
    DialogUtils.dismissWaitingDialog(activity.waitingDialog);
    Toast.makeText(activity, R.string.send_mail_fail, Toast.LENGTH_SHORT).show();
  }
}
