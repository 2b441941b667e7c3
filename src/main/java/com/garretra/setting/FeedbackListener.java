/*
 * Click handler for the feedback entry of SettingActivity. It logs an analytics event through the
 * shared statParameter, then opens FeedBackAcitivity.
 */
package com.garretra.setting;

import android.view.View;

import com.garretra.setting.activity.FeedBackAcitivity;

class FeedbackListener implements View.OnClickListener {

	final SettingActivity activity;

	FeedbackListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.statParameter.eventAnalysisParameter("SettingActivity",
				"点击_意见反馈");
		activity.startActivityByClass(FeedBackAcitivity.class);
	}

}
