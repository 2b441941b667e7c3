/*
 * Handles the network reply to a request made from UserAddMingzhanActivity. On a transport failure
 * it shows a failure toast and posts message 29 to the activity's handler. On a reply whose JSON
 * "code" field equals "000000" it shows a success toast and posts message 27.
 */
package com.garretra.main.activity;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class AddMingzhanCallback extends NetCallback {
	final UserAddMingzhanActivity activity;

	AddMingzhanCallback(UserAddMingzhanActivity activity) {
		super();
		this.activity = activity;
	}

	public void onFailure(HttpException e, String strMsg) {
		Toast.makeText(activity.getApplicationContext(),
				R.string.add_collect_fai, Toast.LENGTH_SHORT).show();
		HandlerMessage.of(29).sendTo(activity.messageHandler);
	}

	public void onLoading(long total, long current,
			boolean isUploading) {
		super.onLoading(total, current, isUploading);
	}

	public void onResult(String result) {
		try {
			// Any other code value, a missing field or an unparsable body produces neither a toast
			// nor a message, and parse errors only print a stack trace.
			if (new JSONObject(result).getString("code").equals("000000")) {
				Toast.makeText(activity.getApplicationContext(),
						R.string.had_add, Toast.LENGTH_SHORT).show();
				HandlerMessage.of(27).sendTo(
						activity.messageHandler);
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
