/*
 * Closes the more-sites screen when its top exit button is tapped, then records an analytics event
 * naming that screen and the tap.
 */
package com.garretra.main.activity;

import android.view.View;

class MoreZhanBackClickListener implements View.OnClickListener {

	final MoreZhanActivity activity;

	MoreZhanBackClickListener(MoreZhanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		/* 首页_底部版块(下层)_蓝字条目_更多网址 */
		activity.analytics.eventAnalysisParameter("MoreZhanActivity",
				"首页_底部版块(下层)_蓝字条目_更多网址_页面_顶部退出按钮_被点击");
	}
}
