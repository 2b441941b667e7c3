/*
 * Handles the reply to a site delete. A success code shows a toast and posts 27, which reloads the
 * user's list; a network failure posts 29.
 */
package com.garretra.main.activity;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

class UserAddMingzhanDeleteCallback extends NetCallback {

	final UserAddMingzhanActivity activity;

	UserAddMingzhanDeleteCallback(UserAddMingzhanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// Any other code, or a reply that isn't JSON with a code field, is ignored except for
			// the printed exception.
			if (jsonObject.getString("code").equals("000000")) {
				Toast.makeText(activity.getApplicationContext(), R.string.clear_suc,
						Toast.LENGTH_SHORT).show();
				HandlerMessage.of(27).sendTo(activity.messageHandler);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
	}

	@Override
	public void onFailure(HttpException e, String strMsg) {
		HandlerMessage.of(29).sendTo(activity.messageHandler);
	}
}
