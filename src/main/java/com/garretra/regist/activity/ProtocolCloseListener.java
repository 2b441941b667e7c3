/*
 * Closes RegistrationProtocolActivity when the bound view is clicked, with no other cleanup done
 * here.
 */
package com.garretra.regist.activity;

import android.view.View;

class ProtocolCloseListener implements View.OnClickListener {
	final RegistrationProtocolActivity activity;

	ProtocolCloseListener(RegistrationProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
