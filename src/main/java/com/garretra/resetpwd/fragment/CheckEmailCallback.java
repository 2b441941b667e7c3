/*
 * First step of email password recovery. On success it hands off to the fragment's sendResetMail;
 * otherwise it toasts the reason and closes the waiting dialog.
 */
package com.garretra.resetpwd.fragment;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

/**
 * "000000" 已注册的邮箱 → 发送重设密码邮件；"003011" 非注册邮箱
 */
class CheckEmailCallback extends NetCallback {
	final RetrievePasswordByMailFragment fragment;

	CheckEmailCallback(RetrievePasswordByMailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String result) {
		try {
			String code = new JSONObject(result).getString("code");
			if (code.equals("000000")) {
				// Returns without dismissing, so the waiting dialog stays up through the
				// reset-mail and mailbox-address requests and is closed by a later callback.
				fragment.sendResetMail();
				return;
			} else if (code.equals("003011")) {
				Toast.makeText(fragment.getActivity(), R.string.email_not_regist, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(fragment.getActivity(), R.string.send_mail_fail, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Toast.makeText(fragment.getActivity(), R.string.send_mail_fail, Toast.LENGTH_SHORT).show();
		}
		// Reached for every reply other than success, parse errors included.
		DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
	}

	@Override
	public void onFailure(HttpException ex, String error) {
		DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
		// Transport failures get the no-network message rather than the send-failure one.
		Toast.makeText(fragment.getActivity(), R.string.no_net, Toast.LENGTH_SHORT).show();
	}
}
