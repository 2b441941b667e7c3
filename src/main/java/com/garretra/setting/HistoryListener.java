/*
 * Click handler for the browsing-history entry of SettingActivity. It logs an analytics event
 * through the shared statParameter, then opens SettingHistoryActivity.
 */
package com.garretra.setting;

import android.view.View;

import com.garretra.setting.activity.SettingHistoryActivity;

class HistoryListener implements View.OnClickListener {

	final SettingActivity activity;

	HistoryListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.statParameter.eventAnalysisParameter("SettingActivity",
				"点击_浏览历史");
		activity.startActivityByClass(SettingHistoryActivity.class);
	}

}
