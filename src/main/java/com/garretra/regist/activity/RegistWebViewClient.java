/*
 * Keeps every link navigation inside the same WebView, because returning false from
 * shouldOverrideUrlLoading lets the view load the URL itself.
 */
package com.garretra.regist.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RegistWebViewClient extends WebViewClient {
	final RegistWebActivity activity;

	RegistWebViewClient(RegistWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	}
	
}
