/*
 * Replaces the activity's saved sites with the parsed response and posts 24 so onMergeComplete
 * rebuilds the index-0 list; a network failure posts 29.
 */
package com.garretra.main.activity;

import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.StringUtils;
import com.garretra.main.api.ApiParser;
import com.garretra.main.vo.UserAddMingzhanVO;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

class UserAddMingzhanSavedSitesCallback extends NetCallback {

	final UserAddMingzhanActivity activity;

	UserAddMingzhanSavedSitesCallback(UserAddMingzhanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (StringUtils.isNotEmpty(result)) {
			List<UserAddMingzhanVO> items = ApiParser.parseUserAddMingzhans(result);
			// The existing list is cleared rather than replaced, so the same list object stays in
			// place for anyone holding it.
			if (activity.savedSites != null)
				activity.savedSites.clear();
			else
				activity.savedSites = new ArrayList<UserAddMingzhanVO>();

			// A null or empty parse still posts 24 and leaves savedSites empty; an empty response
			// posts nothing.
			if (items != null && items.size() > 0) {
				activity.savedSites.addAll(items);
			}
			HandlerMessage.of(24).sendTo(
					activity.messageHandler);
		}
	}

	@Override
	public void onFailure(HttpException e, String strMsg) {
		HandlerMessage.of(29).sendTo(activity.messageHandler);
	}
}
