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
		String str = activity.searchEdit.getText().toString().trim();
		if (str.startsWith("http://") || str.startsWith("https://"))
			activity.currentUrl = str;
		else
			activity.currentUrl = "http://" + str;

		// currentUrl is also what the reload button loads later.
		activity.webView.loadUrl(activity.currentUrl);
		// 收起软键盘
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.toggleSoftInput(1, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
