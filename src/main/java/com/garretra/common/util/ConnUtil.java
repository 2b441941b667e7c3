/*
 * Forwards connectivity checks to NetWorkUtils, so both classes give the same answer.
 */
package com.garretra.common.util;

import android.content.Context;

/**
 * 网络连接判断，与 NetWorkUtils 同一实现
 */
public class ConnUtil {

	public static boolean isNetworkAvailable(Context context) {
		// Counts only a connected active network as available.
		return NetWorkUtils.IsNetWorkEnable(context);
	}

	public static boolean isWifiNetwork(Context context) {
		return NetWorkUtils.isWifiNetwork(context);
	}
}
