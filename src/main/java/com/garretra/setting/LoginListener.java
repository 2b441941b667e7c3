/*
 * Sets LoginUtil.loginOnCheck to 1 and opens LoginActivity for a result with code 206. An OK
 * result makes SettingActivity set its own OK result and restart.
 */
package com.garretra.setting;

import android.content.Intent;
import android.view.View;

import com.garretra.common.util.LoginUtil;
import com.garretra.login.LoginActivity;

class LoginListener implements View.OnClickListener {

	final SettingActivity activity;

	LoginListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LoginUtil.loginOnCheck = 1;
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivityForResult(intent, 206);
	}

}
