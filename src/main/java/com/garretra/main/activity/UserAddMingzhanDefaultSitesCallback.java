/*
 * Stores the default sites and starts the index-0 site load, whose saved-sites result is merged
 * with them; a network failure posts code 29, which closes the screen.
 */
package com.garretra.main.activity;

import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.StringUtils;
import com.garretra.main.api.ApiParser;
import com.lidroid.xutils.exception.HttpException;

class UserAddMingzhanDefaultSitesCallback extends NetCallback {

	final UserAddMingzhanActivity activity;

	UserAddMingzhanDefaultSitesCallback(UserAddMingzhanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		// An empty response changes nothing and starts no load.
		if (StringUtils.isNotEmpty(result)) {
			activity.defaultSites = ApiParser.parseTopUserSites(result);
			activity.selectedTypeIndex = 0;
			activity.loadSites();
		}
	}

	@Override
	public void onFailure(HttpException e, String strMsg) {
		HandlerMessage.of(29).sendTo(activity.messageHandler);
	}
}
