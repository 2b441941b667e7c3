/*
 * Back button handler for the history screen: any click finishes SettingHistoryActivity and
 * returns to the previous screen.
 */
package com.garretra.setting.activity;

import android.view.View;

class HistoryBackClickListener implements View.OnClickListener {
	
	final SettingHistoryActivity activity;

	HistoryBackClickListener(SettingHistoryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}


}
