/*
 * A TextView that reports itself as focused at all times.
 */
package com.garretra.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 始终处于焦点状态、可跑马灯滚动的 TextView
 */
public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFocused() {
		// Android scrolls a marquee only while the view is focused or selected, so returning true
		// keeps it scrolling when another view holds focus.
		return true;
	}
}
