/*
 * Back button handler for the member name screen; a click finishes SettingModifyMemberNameActivity
 * and returns to the previous screen.
 */
package com.garretra.setting.activity;

import android.view.View;

class MemberNameBackClickListener implements View.OnClickListener {

	final SettingModifyMemberNameActivity activity;
	
	MemberNameBackClickListener(SettingModifyMemberNameActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
