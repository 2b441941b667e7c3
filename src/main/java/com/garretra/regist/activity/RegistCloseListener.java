/*
 * Closes RegistActivity when the back button is clicked; nothing else is released here.
 */
package com.garretra.regist.activity;

import android.view.View;

class RegistCloseListener implements View.OnClickListener {
	final RegistActivity activity;

	RegistCloseListener(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
