/*
 * Decides whether a touch should hide the soft keyboard by comparing the touch point with the
 * on-screen rectangle of the given input view; a null view or any other kind of view yields false.
 */
package com.garretra.common.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.garretra.common.view.ClearEditText;

/**
 * @ClassName: KeyBoardUtil
 * @Description: 键盘工具类
 * 
 * 
 */
public class KeyBoardUtil {

	/**
	 * @Title: isShouldHideInput
	 * @Description: 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
	 * @param v 输入框组件
	 * @param event 事件对象
	 * @return
	 */
	public static boolean isShouldHideInput(View v, MotionEvent event) {
		if ((v != null && (v instanceof EditText)) || v != null && (v instanceof ClearEditText)) {
			int[] leftTop = { 0, 0 };
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// The bounds test is strict, so with left 0 and width 100 a touch at x 100 counts as
			// outside and returns true.
			return !(event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom);
		}
		// 如果焦点不是EditText则忽略
		return false;
	}

}
