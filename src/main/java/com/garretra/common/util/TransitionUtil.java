/*
 * Applies paired slide animations for activity changes: go is for moving forward and back is for
 * returning. Each must run right after startActivity or finish to take effect.
 */
package com.garretra.common.util;

import android.app.Activity;

import com.garretra.R;

/**
 * @desc activity跳转动画效果
 */
public class TransitionUtil {
	/**
	 * 进入的动画
	 * 
	 * @param activity
	 */
	public static void go(Activity activity) {
		activity.overridePendingTransition(R.anim.mi_right_in,
				R.anim.mi_left_out);
	}

	/**
	 * 返回的动画
	 * 
	 * @param activity
	 */
	public static void back(Activity activity) {
		activity.overridePendingTransition(R.anim.mi_left_in,
				R.anim.mi_right_out);
	}

}
