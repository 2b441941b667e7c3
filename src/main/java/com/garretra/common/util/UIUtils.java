/*
 * Reads resources through the application instance, so callers need no Context of their own.
 */
package com.garretra.common.util;

import android.content.res.Resources;

import com.garretra.common.base.MyApplication;

/**
 * 访问应用资源
 */
public class UIUtils {

	public static Resources getResources() {
		return MyApplication.getInstance().getResources();
	}

	public static String getString(int resId) {
		return getResources().getString(resId);
	}

	public static String[] getStringArray(int resId) {
		return getResources().getStringArray(resId);
	}

	public static int getColor(int resId) {
		return getResources().getColor(resId);
	}

	public static int dip2px(int dip) {
		float density = getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 3 dip at density 1.5 gives
		// 4.5 + 0.5 = 5.
		return (int) (dip * density + 0.5f);
	}
}
