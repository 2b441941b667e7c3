/*
 * Reads the display size through the application's window service and derives image heights from
 * the screen width by fixed aspect ratios.
 */
package com.garretra.common.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.garretra.common.base.MyApplication;

/**
 * @desc 判断相关屏幕尺寸，获取各种屏幕尺寸可以再添加
 */
public class ScreenUtil {

	@SuppressWarnings("deprecation")
	public static int getWindowWith() {
		WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	@SuppressWarnings("deprecation")
	public static int getWindowHeight() {
		WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	/**
	 * 获取16:9的图片高度。
	 * 
	 * @return
	 */
	public static int getHeight16_9() {
		// Integer division truncates, so a 1080-pixel width gives 1080*9/16 = 607.
		return getWindowWith() * 9 / 16;
	}

	/**
	 * 获取9:4的图片高度。
	 * 
	 * @return
	 */
	public static int getHeight9_4() {
		// For a 1080-pixel width this gives 1080*4/9 = 480.
		return getWindowWith() * 4 / 9;
	}

}
