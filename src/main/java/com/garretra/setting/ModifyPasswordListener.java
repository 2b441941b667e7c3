/*
 * Opens SettingModifyPasswordActivity for a result with code 204. On an OK result SettingActivity
 * finishes and starts a new instance of itself.
 */
package com.garretra.setting;

import android.content.Intent;
import android.view.View;

import com.garretra.setting.activity.SettingModifyPasswordActivity;

class ModifyPasswordListener implements View.OnClickListener {

	final SettingActivity activity;

	ModifyPasswordListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity,
				SettingModifyPasswordActivity.class), 204);
	}

}
