/*
 * Closes SendActivateEmailActivity when the bound view is clicked, with no other cleanup or
 * request cancelling.
 */
package com.garretra.regist.activity;

import android.view.View;

class EmailCloseListener implements View.OnClickListener {
	final SendActivateEmailActivity activity;

	EmailCloseListener(SendActivateEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
