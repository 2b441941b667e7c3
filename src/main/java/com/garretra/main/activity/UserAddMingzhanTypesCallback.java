/*
 * Parses the site types and, when the list is non-empty, stores it in typeList and posts 18 so
 * onTypesLoaded builds or refreshes the type column; a network failure posts 29.
 */
package com.garretra.main.activity;

import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.StringUtils;
import com.garretra.main.api.ApiParser;
import com.garretra.main.vo.UserAddMingzhanTypeVO;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class UserAddMingzhanTypesCallback extends NetCallback {

	final UserAddMingzhanActivity activity;

	UserAddMingzhanTypesCallback(UserAddMingzhanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (StringUtils.isNotEmpty(result)) {
			List<UserAddMingzhanTypeVO> items = ApiParser.parseUserAddMingzhanTypes(result);
			// An empty response or an empty list posts nothing, which leaves the type column blank
			// without closing the screen.
			if (items != null && items.size() > 0) {
				activity.typeList = items;
				HandlerMessage.of(18).sendTo(activity.messageHandler);
			}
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
