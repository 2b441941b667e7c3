/*
 * Closes the site-choosing screen when its back button is tapped, through the activity's own
 * finish override.
 */
package com.garretra.main.activity;

import android.view.View;

class UserAddMingzhanBackClickListener implements View.OnClickListener {

	final UserAddMingzhanActivity activity;

	UserAddMingzhanBackClickListener(UserAddMingzhanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
