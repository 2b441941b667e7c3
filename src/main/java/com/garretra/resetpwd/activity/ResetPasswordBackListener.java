/*
 * Back-button listener that finishes ResetPasswordActivity, returning to whatever screen started
 * it.
 */
package com.garretra.resetpwd.activity;

import android.view.View;

class ResetPasswordBackListener implements View.OnClickListener {
	final ResetPasswordActivity activity;
	ResetPasswordBackListener(ResetPasswordActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
