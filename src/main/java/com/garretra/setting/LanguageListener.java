/*
 * Logs the language-entry click and opens SettingLanguageActivity for a result with code 203.
 * SettingActivity.onActivityResult answers that code by applying the stored locale and restarting
 * itself.
 */
package com.garretra.setting;

import android.content.Intent;
import android.view.View;

import com.garretra.setting.activity.SettingLanguageActivity;

class LanguageListener implements View.OnClickListener {

	final SettingActivity activity;

	LanguageListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.statParameter.eventAnalysisParameter("SettingActivity",
				"点击_多语言环境");
		activity.startActivityForResult(new Intent(activity,
				SettingLanguageActivity.class), 203);
	}

}
