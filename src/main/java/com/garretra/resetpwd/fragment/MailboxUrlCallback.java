/*
 * Last step of email password recovery. It always opens SendMailSuccessActivity with the address,
 * and passes the server's "ret" value as the mailbox address only when the reply's code is
 * "000000".
 */
package com.garretra.resetpwd.fragment;

import android.content.Intent;

import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.garretra.resetpwd.activity.SendMailSuccessActivity;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

/**
 * 打开“发送成功”页面；取不到邮箱登录地址时 url 为空
 */
class MailboxUrlCallback extends NetCallback {
	final RetrievePasswordByMailFragment fragment;
	private final String email;

	MailboxUrlCallback(RetrievePasswordByMailFragment fragment, String email) {
		this.fragment = fragment;
		this.email = email;
	}

	@Override
	public void onResult(String result) {
		// Stays empty on any other code, on a missing "ret" or on a body that can't be parsed,
		// because the assignment only happens after getString succeeds.
		String url = "";
		try {
			JSONObject json = new JSONObject(result);
			if ("000000".equals(json.getString("code"))) {
				url = json.getString("ret");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		openMailSent(url);
	}

	@Override
	public void onFailure(HttpException ex, String error) {
		openMailSent("");
	}

	private void openMailSent(String url) {
		// The dialog opened in checkEmail is closed here, at the end of the chain, whether or not
		// an address was found.
		DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
		Intent intent = new Intent(fragment.getActivity(), SendMailSuccessActivity.class);
		intent.putExtra("email", email);
		intent.putExtra("url", url);
		fragment.startActivityWithAnim(intent);
	}
}
