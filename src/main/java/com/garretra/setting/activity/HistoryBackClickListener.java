package com.garretra.setting.activity;

import android.view.View;

/**
 * Back button on the history screen; finishes without setting a result.
 */
class HistoryBackClickListener implements View.OnClickListener {
	
	final SettingHistoryActivity activity;

	HistoryBackClickListener(SettingHistoryActivity a){
		this.activity = a;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}


}
