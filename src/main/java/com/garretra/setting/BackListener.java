/*
 * Closes the owning SettingActivity when its return button is clicked; this listener sets no
 * result itself.
 */
package com.garretra.setting;

import android.view.View;

class BackListener implements View.OnClickListener {

	final SettingActivity activity;

	BackListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
