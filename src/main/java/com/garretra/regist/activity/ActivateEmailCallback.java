/*
 * Handles the reply to SendActivateEmailActivity.sendActivateEmail. On success it opens
 * RegistWebActivity with the returned "ret" string as its "url" extra and closes the activity.
 * Other codes, a reply that cannot be parsed, and transport failures each show a toast. Every path
 * dismisses the activity's waitingDialog, which the click listener created before sending.
 */
package com.garretra.regist.activity;

import android.content.Intent;
import android.widget.Toast;

import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class ActivateEmailCallback extends NetCallback {
	final SendActivateEmailActivity activity;

	ActivateEmailCallback(SendActivateEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// getString throws when "code" is absent, and so does the "ret" lookup on success.
			// Either case skips to the catch block and its server-error toast, before any activity
			// is started.
			String code = json.getString("code");
			if ("000000".equals(code)) {
				// 正确
				String ret = json.getString("ret");
				Intent intent = new Intent(activity, RegistWebActivity.class);
				intent.putExtra("url", ret);
				activity.startActivityWithAnim(intent);
				// The dialog is dismissed before finish(), so it is not left attached to an
				// activity that is closing.
				DialogUtils.dismissWaitingDialog(activity.waitingDialog);
				activity.finish();
			} else if ("003011".equals(code)) {
				// 非注册邮箱
				Toast.makeText(activity, "非注册邮箱",
						Toast.LENGTH_SHORT).show();
				DialogUtils.dismissWaitingDialog(activity.waitingDialog);
			} else {
				// 未知错误
				Toast.makeText(activity, "未知错误",
						Toast.LENGTH_SHORT).show();
				DialogUtils.dismissWaitingDialog(activity.waitingDialog);
			}
		} catch (Exception e) {
			Toast.makeText(activity, "服务器错误",
					Toast.LENGTH_SHORT).show();
			DialogUtils.dismissWaitingDialog(activity.waitingDialog);
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A transport failure gives the same toast as a reply that cannot be parsed, and the
		// activity stays open.
		Toast.makeText(activity, "服务器错误", Toast.LENGTH_SHORT)
				.show();
		DialogUtils.dismissWaitingDialog(activity.waitingDialog);
	}
}
