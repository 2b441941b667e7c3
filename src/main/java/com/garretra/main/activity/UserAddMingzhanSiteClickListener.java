/*
 * Opens a tapped site's URL in WebActivity with the activity's transition animation.
 */
package com.garretra.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garretra.common.util.StringUtils;
import com.garretra.web.WebActivity;

class UserAddMingzhanSiteClickListener implements AdapterView.OnItemClickListener {

	final UserAddMingzhanActivity activity;

	UserAddMingzhanSiteClickListener(UserAddMingzhanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes siteList directly, so it must match the list last given to the
		// site adapter; empty URLs are ignored.
		String url = activity.siteList.get(position).getSiteurl();
		if (StringUtils.isNotEmpty(url)) {
			Intent intent = new Intent(activity, WebActivity.class);
			intent.putExtra("url", url);
			activity.startActivityWithAnim(intent);
		}
	}
}
