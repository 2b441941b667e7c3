/*
 * Back button handler for the language screen: a click finishes SettingLanguageActivity without
 * setting a result here.
 */
package com.garretra.setting.activity;

import android.view.View;

class LanguageBackClickListener implements View.OnClickListener{
	
	final SettingLanguageActivity activity;
	
	LanguageBackClickListener(SettingLanguageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
