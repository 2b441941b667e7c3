/*
 * Click handler for the About entry of SettingActivity. It logs an analytics event through the
 * activity's shared statParameter, then opens AboutActivity.
 */
package com.garretra.setting;

import android.view.View;

import com.garretra.setting.activity.AboutActivity;

class AboutListener implements View.OnClickListener {

	final SettingActivity activity;

	AboutListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.statParameter.eventAnalysisParameter("SettingActivity",
				"点击_关于我们");
		activity.startActivityByClass(AboutActivity.class);
	}

}
