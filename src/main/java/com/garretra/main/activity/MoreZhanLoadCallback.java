/*
 * Parses the more-sites response into site records and passes them to the activity's message
 * handler under code 22.
 */
package com.garretra.main.activity;

import android.text.TextUtils;

import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.main.api.ApiParser;
import com.garretra.main.vo.MingzhanVO;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

import org.json.JSONException;

class MoreZhanLoadCallback extends NetCallback {

	final MoreZhanActivity activity;

	MoreZhanLoadCallback(MoreZhanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		// An empty response, a JSONException or a network failure all leave the activity without a
		// message.
		if (!TextUtils.isEmpty(result)) {
			List<MingzhanVO> items;
			try {
				items = ApiParser.parseMingzhanDatas(result);
				HandlerMessage.of(22).setObj(items)
						.sendTo(activity.messageHandler);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailure(HttpException e, String strMsg) {
	}
}
