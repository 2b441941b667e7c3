package com.garretra.regist.activity;

import android.view.View;

/**
 * Shows the waiting dialog first, then calls sendActivateEmail with the stored email, so
 * ActivateEmailCallback has a dialog to dismiss.
 */
class SendEmailClickListener implements View.OnClickListener {
	final SendActivateEmailActivity activity;

	SendEmailClickListener(SendActivateEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showWaitingDialog();
		activity.sendActivateEmail(activity.email);
	}
}
