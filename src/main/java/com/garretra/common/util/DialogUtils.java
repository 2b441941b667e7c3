/*
 * Shows and dismisses progress dialogs and guards buttons against double taps. Each isFastClickN
 * variant owns one slot of a shared timestamp array, so separate buttons do not block each other.
 */
package com.garretra.common.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 等待对话框和防重复点击
 */
public class DialogUtils {

	/**
	 * Taps closer than 800 ms to the previous tap on the same slot count as fast.
	 */
	private static final long FAST_CLICK_INTERVAL = 800;

	/** 每个 isFastClickN 各自的上次点击时间 */
	private static final long[] lastClickTimes = new long[6];

	public static ProgressDialog showWaitingDialog(Context context, String title, String message,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		// The dialog is already showing when it is returned; keep the reference and pass it to
		// dismissWaitingDialog.
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}

	public static void dismissWaitingDialog(ProgressDialog dialog) {
		// A null or already hidden dialog is skipped, so calling this twice does nothing extra.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * synchronized so two threads cannot interleave the read and the write of a slot.
	 */
	private static synchronized boolean isFastClick(int index) {
		long now = System.currentTimeMillis();
		// Example: taps at 1000 and 1500 ms give 500 < 800, so the second is fast; the first tap
		// on a slot compares against 0 and is not fast.
		boolean fast = now - lastClickTimes[index] < FAST_CLICK_INTERVAL;
		// The time is stored even for a fast tap, so tapping every 500 ms keeps being rejected.
		lastClickTimes[index] = now;
		return fast;
	}

	public static boolean isFastClick() {
		return isFastClick(0);
	}

	public static boolean isFastClick1() {
		return isFastClick(1);
	}

	public static boolean isFastClick2() {
		return isFastClick(2);
	}

	public static boolean isFastClick3() {
		return isFastClick(3);
	}

	public static boolean isFastClick4() {
		return isFastClick(4);
	}

	public static boolean isFastClick5() {
		return isFastClick(5);
	}
}
