/*
 * Shows the waiting dialog first, then calls requestEmail with the activity's stored email, so
 * waitingDialog is set before SendEmailCallback dismisses it.
 */
package com.garretra.regist.activity;

import android.view.View;

class ActivateEmailClickListener implements View.OnClickListener {
	final SendActivateEmailActivity activity;

	ActivateEmailClickListener(SendActivateEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showWaitingDialog();
		activity.requestEmail(activity.email);
	}
}
