/*
 * Footer back button: steps back through the web view's history, and closes RegistWebActivity only
 * when there is no earlier page.
 */
package com.garretra.regist.activity;

import android.view.View;

	class WebBackClickListener implements View.OnClickListener {
		final RegistWebActivity activity;

		WebBackClickListener(RegistWebActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if (activity.webView.canGoBack())
				activity.webView.goBack();
			else
				activity.finish();
		}
	}
