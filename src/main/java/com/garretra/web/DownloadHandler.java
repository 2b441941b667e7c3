/*
 * Passes each download a WebView starts to the system as an ACTION_VIEW intent on its URL; the
 * user agent, disposition, MIME type and length are ignored.
 */
package com.garretra.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 网页中的下载链接交给系统（浏览器或下载程序）打开
 */
class DownloadHandler implements DownloadListener {
	final WebActivity activity;

	DownloadHandler(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
	}
}
