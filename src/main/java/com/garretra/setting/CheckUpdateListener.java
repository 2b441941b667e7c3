/*
 * Starts a manual update check. It logs the click and sets the activity's updating flag, so
 * UpdateResultListener will toast an up-to-date result. Then it asks Umeng for an update and
 * registers that listener.
 */
package com.garretra.setting;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;

class CheckUpdateListener implements View.OnClickListener {

	final SettingActivity activity;

	CheckUpdateListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.statParameter.eventAnalysisParameter("SettingActivity",
				"点击_检查更新");
		activity.updating = true;
		UmengUpdateAgent.forceUpdate(activity);
		UmengUpdateAgent.setUpdateListener(new UpdateResultListener(this));

	}

}
