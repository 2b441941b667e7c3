/*
 * Reports connectivity from ConnectivityManager's active network: whether one is connected,
 * whether it is Wi-Fi, and a coarse type label. getCurrentNetworkType uses the application
 * instance instead of a passed context.
 */
package com.garretra.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.garretra.common.base.MyApplication;

/**
 * 网络状态
 */
public class NetWorkUtils {

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null manager and no active network both yield null, and every caller here treats null
		// as not connected.
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	public static boolean IsNetWorkEnable(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifiNetwork(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		// A connected mobile network gives false here even though IsNetWorkEnable gives true.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * 当前网络类型："WIFI"、"2G"、"3G"、"4G" 或 "NONE"
	 */
	public static String getCurrentNetworkType() {
		NetworkInfo info = getActiveNetwork(MyApplication.getInstance());
		if (info == null || !info.isConnected()) {
			return "NONE";
		}
		// Wi-Fi returns before the subtype switch, so only non-Wi-Fi connections are sorted into
		// 2G, 3G or 4G.
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "WIFI";
		}
		// Only the five listed subtypes are 2G and only LTE is 4G; every other subtype, including
		// unknown ones, is reported as 3G.
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return "2G";
		case TelephonyManager.NETWORK_TYPE_LTE:
			return "4G";
		default:
			return "3G";
		}
	}
}
