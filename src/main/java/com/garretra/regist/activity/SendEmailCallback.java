/*
 * Handles the reply to requestEmail by showing a toast picked by the reply's "code" field. A reply
 * that cannot be parsed gives a server-error toast, and a transport failure gives a send-failed
 * toast. Every branch dismisses the activity's waitingDialog, and the activity stays open in all
 * cases.
 */
package com.garretra.regist.activity;

import android.widget.Toast;

import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class SendEmailCallback extends NetCallback {
	final SendActivateEmailActivity activity;

	SendEmailCallback(SendActivateEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// A missing "code" field, or a body that is not a JSON object, throws here. The catch
			// block handles it, so no code branch runs.
			String code = json.getString("code");
			if ("000000".equals(code)) {
				// 正确
				Toast.makeText(activity, "发送成功",
						Toast.LENGTH_SHORT).show();
				DialogUtils.dismissWaitingDialog(activity.waitingDialog);
			} else if ("000001".equals(code)) {
				// 输入参数错误
				Toast.makeText(activity, "输入参数有误",
						Toast.LENGTH_SHORT).show();
				DialogUtils.dismissWaitingDialog(activity.waitingDialog);
			} else if ("000003".equals(code)) {
				// 系统错误
				Toast.makeText(activity, "系统错误",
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
		Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT)
				.show();
		DialogUtils.dismissWaitingDialog(activity.waitingDialog);
	}
}
