/*
 * Handles the reset-password reply. The waiting dialog is dismissed first in both callbacks. An
 * integer "code" of 0 shows success, finishes the activity and sets the "clickTime" preference to
 * 0; any other code shows the wrong-phone toast. A reply that cannot be parsed is only logged.
 */
package com.garretra.resetpwd.activity;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.SharePreferencesUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordCallback extends NetCallback {
	final ResetPasswordActivity activity;
	
	ResetPasswordCallback(ResetPasswordActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissWaitingDialog(activity.waitingDialog);
		try {
			JSONObject json = new JSONObject(result);
			int code = json.getInt("code");
			if (code == 0) {
				Toast.makeText(activity, R.string.update_success, Toast.LENGTH_SHORT).show();
				activity.finish();
				// finish() only schedules the close, so the activity is still usable as the
				// Context for this write.
				SharePreferencesUtils.putLong(activity, "clickTime", 0L);
			} else {
				Toast.makeText(activity, R.string.wrong_phone_number, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException ex, String error) {
		DialogUtils.dismissWaitingDialog(activity.waitingDialog);
	}
}
