/*
 * Closes the more-tools screen when its top back button is tapped, then records an analytics event
 * naming that screen and the back tap.
 */
package com.garretra.main.activity;

import android.view.View;

class HomeMoreToolsBackClickListener implements View.OnClickListener {

	final HomeMoreToolsActivity activity;

	HomeMoreToolsBackClickListener(HomeMoreToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		/* 工具_查看更多 */
		activity.analytics.eventAnalysisParameter("HomeMoreToolsActivity", "首页_工具_查看更多_页面_顶部返回健_被点击");
	}
}
