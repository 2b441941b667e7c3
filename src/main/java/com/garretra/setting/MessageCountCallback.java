/*
 * Receives the message-count request started by SettingActivity.requestMessageCount. It always
 * forwards a number to the activity's handler as message 37, which onMessageCount turns into the
 * mail button's icon.
 */
package com.garretra.setting;

import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class MessageCountCallback extends NetCallback {

	final SettingActivity activity;

	MessageCountCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String json) {
		try {
			String code = new JSONObject(json).getString("code");
			// With any other code nothing is sent, so the button keeps its current icon.
			if ("000000".equals(code)) {
				int messageCount = ResponseParser.parseResultCode(json,
						activity);
				HandlerMessage.of(37).setObj(messageCount)
						.sendTo(activity.messageHandler);
			}
		} catch (Exception e) {
			// A parse failure sends -1, which onMessageCount treats like 0, since only counts
			// above 0 pick the highlighted icon.
			HandlerMessage.of(37).setObj(-1)
					.sendTo(activity.messageHandler);
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		// A network failure sends 0, so the plain icon is shown.
		HandlerMessage.of(37).setObj(0).sendTo(activity.messageHandler);
	}

}
