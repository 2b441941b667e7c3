/*
 * Closes the MoreContent screen when its top back button is tapped, then records an analytics
 * event naming that screen and the back tap.
 */
package com.garretra.main.activity;

import android.view.View;

class MoreContentBackClickListener implements View.OnClickListener {

	final MoreContentActivity activity;

	MoreContentBackClickListener(MoreContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		/* 首页_底部版块(上层)_查看更多 */
		activity.analytics.eventAnalysisParameter("MoreContentActivity",
				"首页_底部版块(上层)_查看更多_页面_顶部返回健_被点击");
	}
}
