/*
 * Click listener that calls sendVerificationSms on the fragment it was built with whenever its
 * view is tapped.
 */
package com.garretra.resetpwd.fragment;

import android.view.View;

class RetrieveSendCodeListener implements View.OnClickListener {
	final RetrievePasswordByPhoneFragment fragment;

	RetrieveSendCodeListener(RetrievePasswordByPhoneFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.sendVerificationSms();
	}
}
