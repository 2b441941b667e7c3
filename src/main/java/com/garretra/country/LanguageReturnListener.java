/*
 * Click listener for the language screen's back button; it finishes the activity without setting a
 * result, so the caller gets the default canceled result.
 */
package com.garretra.country;

import android.view.View;

/*
 * 定义返回按钮点击事件监听方法
 *
 */
class LanguageReturnListener implements View.OnClickListener {

	final LanguageActivity activity;

	LanguageReturnListener(LanguageActivity languageactivity) {
		super();
		this.activity = languageactivity;
	}

	public void onClick(View view) {

		activity.finish();
	}

}
