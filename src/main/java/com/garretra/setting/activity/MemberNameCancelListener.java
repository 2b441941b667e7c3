/*
 * Cancel listener for a dialog on the member name screen; its callback is empty, so cancelling
 * only closes the dialog.
 */
package com.garretra.setting.activity;

import android.content.DialogInterface;

class MemberNameCancelListener implements DialogInterface.OnCancelListener{
	
	final SettingModifyMemberNameActivity activity;
	
	MemberNameCancelListener(SettingModifyMemberNameActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
	}


}
