/*
 * Submit handler for email recovery; checkEmail does the validation and starts the request chain.
 */
package com.garretra.resetpwd.fragment;

import android.view.View;

class RetrieveMailSubmitListener implements View.OnClickListener {
	final RetrievePasswordByMailFragment fragment;

	RetrieveMailSubmitListener(RetrievePasswordByMailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.checkEmail();
	}
}
