/*
 * Parses loaded MoreContent data and tells the activity whether anything came back: a non-empty
 * list goes out under code 1, and an empty one as code 2 with no payload.
 */
package com.garretra.main.activity;

import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.main.api.ApiParser;
import com.lidroid.xutils.exception.HttpException;

/**
 * MoreContent内容加载回调
 */
class MoreContentLoadCallback extends NetCallback {

	final MoreContentActivity activity;

	MoreContentLoadCallback(MoreContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {

		if (ApiParser.parseMoreContents(result).size() > 0) {
			// The payload comes from a second parse of the same result string.
			HandlerMessage.of(1)
					.setObj(ApiParser.parseMoreContents(result)).sendTo(activity.messageHandler);
		} else {
			HandlerMessage.of(2).sendTo(activity.messageHandler);
		}

	}

	@Override
	public void onFailure(HttpException e, String strMsg) {

	}
}
