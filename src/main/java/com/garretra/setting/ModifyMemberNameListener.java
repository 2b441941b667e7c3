/*
 * Opens SettingModifyMemberNameActivity for a result with code 205, passing the shown member name,
 * trimmed, as the membername extra. An OK result restarts SettingActivity, which reads the name
 * again from LoginUtil.user.
 */
package com.garretra.setting;

import android.content.Intent;
import android.view.View;

import com.garretra.setting.activity.SettingModifyMemberNameActivity;

class ModifyMemberNameListener implements View.OnClickListener {

	final SettingActivity activity;

	ModifyMemberNameListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				SettingModifyMemberNameActivity.class);
		intent.putExtra("membername", activity.memberNameTextView.getText()
				.toString().trim());
		activity.startActivityForResult(intent, 205);

	}

}
