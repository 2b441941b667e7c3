/*
 * Opens RegistActivity through the activity's startActivityByClass helper, without logging an
 * analytics event or waiting for a result.
 */
package com.garretra.setting;

import android.view.View;

import com.garretra.regist.activity.RegistActivity;

class RegistListener implements View.OnClickListener {

	final SettingActivity activity;

	RegistListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityByClass(RegistActivity.class);
	}

}
