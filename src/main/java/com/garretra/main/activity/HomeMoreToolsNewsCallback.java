/*
 * Parses the more-tools response into news items and hands the list to the activity's message
 * handler under code 19.
 */
package com.garretra.main.activity;

import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.main.api.ApiParser;
import com.garretra.main.vo.HomeNewsItemVO;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

import org.json.JSONException;

class HomeMoreToolsNewsCallback extends NetCallback {

	final HomeMoreToolsActivity activity;

	HomeMoreToolsNewsCallback(HomeMoreToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {

		List<HomeNewsItemVO> tools = null;
		try {
			tools = ApiParser.parseHomeNewsItems(result);
			System.out.println(tools);
			// A null parse result or a JSONException sends nothing, and onFailure is empty, so on
			// any error the activity receives no message.
			if (tools != null) {
				HandlerMessage.of(19).setObj(tools)
						.sendTo(activity.messageHandler);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException e, String strMsg) {

	}
}
