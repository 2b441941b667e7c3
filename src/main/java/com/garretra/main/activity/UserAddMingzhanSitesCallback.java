/*
 * Loads one type's sites, swaps in saved entries by siteid and posts 23 to redraw the list; a
 * network failure posts 29.
 */
package com.garretra.main.activity;

import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.StringUtils;
import com.garretra.main.api.ApiParser;
import com.garretra.main.vo.UserAddMingzhanVO;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class UserAddMingzhanSitesCallback extends NetCallback {

	final UserAddMingzhanActivity activity;

	UserAddMingzhanSitesCallback(UserAddMingzhanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (StringUtils.isNotEmpty(result)) {
			List<UserAddMingzhanVO> items = ApiParser.parseUserSites(result);
			items = activity.markSavedSites(items);
			// A null or empty result keeps the previous siteList but still posts 23, so the list
			// keeps showing the previous sites.
			if (items != null && items.size() > 0) {
				activity.siteList = items;
			}
			HandlerMessage.of(23).sendTo(
					activity.messageHandler);
		}
	}

	@Override
	public void onFailure(HttpException e, String strMsg) {
		HandlerMessage.of(29).sendTo(activity.messageHandler);
	}
}
