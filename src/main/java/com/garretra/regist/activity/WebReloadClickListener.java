/*
 * Footer reload button: loads currentUrl again, which is the last requested address, not
 * necessarily the page now shown.
 */
package com.garretra.regist.activity;

import android.view.View;

	class WebReloadClickListener implements View.OnClickListener {
		final RegistWebActivity activity;

		WebReloadClickListener(RegistWebActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.webView.loadUrl(activity.currentUrl);
		}
	}
