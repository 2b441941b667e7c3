/*
 * On click, reads and trims both password fields and has the activity validate them. Only a
 * passing pair reaches resetPassword, which does the connectivity check and request. Trimming
 * means leading and trailing spaces never become part of the password.
 */
package com.garretra.resetpwd.activity;

import android.view.View;

class ResetPasswordSubmitListener implements View.OnClickListener {
	final ResetPasswordActivity activity;
	
	ResetPasswordSubmitListener(ResetPasswordActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String password = activity.passwordEdit.getText().toString().trim();
		String ensurePassword = activity.ensurePasswordEdit.getText().toString().trim();
		boolean result = activity.validatePasswords(password, ensurePassword);
		if (result) {
			activity.resetPassword(password);
		}
	}
}
