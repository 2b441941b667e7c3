/*
 * Opens ActiveMessageActivity for a result with code 207. An OK result makes SettingActivity
 * restart, and the new instance requests the count again when logged in.
 */
package com.garretra.setting;

import android.content.Intent;
import android.view.View;

import com.garretra.active.activity.ActiveMessageActivity;

class MessageListener implements View.OnClickListener {

	final SettingActivity activity;

	MessageListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ActiveMessageActivity.class);
		activity.startActivityForResult(intent, 207);
	}

}
