/*
 * Navigates the browser to whatever was typed in the address bar. A scheme is added when the input
 * has none, the result is stored as currentUrl for reloads, and the soft keyboard state is
 * toggled.
 */
package com.garretra.regist.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchClickListener implements View.OnClickListener {
	final RegistWebActivity activity;

	SearchClickListener(RegistWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String input = activity.searchEdit.getText().toString().trim();
		if (input.startsWith("http://") || input.startsWith("https://"))
			activity.currentUrl = input;
		else
			activity.currentUrl = "http://" + input;

		activity.webView.loadUrl(activity.currentUrl);
		// 收起软键盘
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			// toggleSoftInput flips the keyboard state rather than forcing it hidden. It runs only
			// when isActive reports the input method active.
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
