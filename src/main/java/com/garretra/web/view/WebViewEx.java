/*
 * WebView subclass whose only addition is the constructor that layout inflation calls with
 * attributes.
 */
package com.garretra.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 应用内浏览器使用的 WebView
 */
public class WebViewEx extends WebView {

	public WebViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
