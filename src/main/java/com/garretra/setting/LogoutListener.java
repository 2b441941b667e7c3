/*
 * Logs the user out from the settings screen. It records an OK result for the caller, starts
 * ReviseaFavoriteService, and clears the stored login entry. It then swaps the layouts itself so
 * the logged-out panel shows.
 */
package com.garretra.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garretra.setting.service.ReviseaFavoriteService;

class LogoutListener implements View.OnClickListener {

	final SettingActivity activity;

	LogoutListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent();
		activity.setResult(Activity.RESULT_OK, mIntent);

		Intent intent = new Intent(activity, ReviseaFavoriteService.class);
		intent.setFlags(0);
		activity.startService(intent);

		activity.clearLoginState();
		activity.unloginLayout.setVisibility(View.VISIBLE);
		activity.loginStateLayout.setVisibility(View.GONE);

	}

}
