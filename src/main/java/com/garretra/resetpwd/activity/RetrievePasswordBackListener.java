/*
 * Title-bar back listener; a click finishes RetrievePasswordActivity and so leaves both recovery
 * tabs.
 */
package com.garretra.resetpwd.activity;

import android.view.View;

class RetrievePasswordBackListener implements View.OnClickListener {
	final RetrievePasswordActivity activity;
	RetrievePasswordBackListener(RetrievePasswordActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
