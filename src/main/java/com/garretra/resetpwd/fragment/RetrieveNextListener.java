/*
 * Next-button handler for phone recovery; checkCode decides whether to move on to the reset
 * screen.
 */
package com.garretra.resetpwd.fragment;

import android.view.View;

class RetrieveNextListener implements View.OnClickListener {
	final RetrievePasswordByPhoneFragment fragment;

	RetrieveNextListener(RetrievePasswordByPhoneFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.checkCode();
	}
}
