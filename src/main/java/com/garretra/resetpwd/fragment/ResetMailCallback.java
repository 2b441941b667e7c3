/*
 * Middle step of email password recovery. On a "000000" reply it calls requestMailboxUrl and
 * leaves the waiting dialog open; any other outcome closes the dialog with a send-failure toast.
 */
package com.garretra.resetpwd.fragment;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

/**
 * 重设密码邮件已发出 → 取该邮箱的登录地址，供“发送成功”页面打开
 */
class ResetMailCallback extends NetCallback {
	final RetrievePasswordByMailFragment fragment;

	ResetMailCallback(RetrievePasswordByMailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String result) {
		try {
			if ("000000".equals(new JSONObject(result).getString("code"))) {
				fragment.requestMailboxUrl();
				// Skips the dismissal below, so the dialog also covers the next request.
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached both for other codes and for parse errors.
		DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
		Toast.makeText(fragment.getActivity(), R.string.send_mail_fail, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure(HttpException ex, String error) {
		DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
		Toast.makeText(fragment.getActivity(), R.string.send_mail_fail, Toast.LENGTH_SHORT).show();
	}
}
