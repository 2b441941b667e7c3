/*
 * EditText that shows a clear icon on its right side while it has focus and holds text, and
 * empties the text when a tap ends on that icon. Focus changes and text edits both go through
 * setClearIconVisible, which swaps the right compound drawable between the stored icon and null.
 * The hasFocus field is shared by the two callbacks, so text edits only change the icon while the
 * field is focused.
 */
package com.garretra.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.garretra.R;

/**
 *
 * 带删除图标的EditText
 *
 */

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

	/**
	 * Icon read from the right compound drawable at construction, or the default del_btn drawable;
	 * it is kept here even while hidden so it can be put back.
	 */
	private Drawable clearIcon;
	/**
	 * Last focus state reported to onFocusChange; false until the first focus change, so text set
	 * before that never shows the icon.
	 */
	private boolean hasFocus;



	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		init();
	}


	/**
	 * Bounds are set by hand because setCompoundDrawables draws a drawable with whatever bounds it
	 * already has, unlike the intrinsic-bounds variant.
	 */
	private void init() {
		// get the clear icon
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			// use default
			clearIcon = getResources().getDrawable(R.drawable.del_btn);
		}
		// set the icon size
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		// default hide clear icon
		setClearIconVisible(false);
		// listen for focus and text changes to show or hide the clear icon
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The hit test runs only while the icon is shown; when hidden the right drawable is
			// null and taps pass through.
			if (getCompoundDrawables()[2] != null) {
				int x = (int)event.getX();
				int y = (int)event.getY();
				int clearIconHeight = getCompoundDrawables()[2].getBounds().height();
				// The icon is taken to be vertically centred: for a view 100 high and an icon 40
				// high the band is y 30 to 70.
				int minclearIconTopY = (getHeight() - clearIconHeight) / 2;
				int maxclearIconBottomY = minclearIconTopY +clearIconHeight;

				// Horizontally the hit area runs from where the right padding plus drawable begins
				// to where the plain right padding begins, which is the drawable itself.
				boolean isInclearIcon =
						x > getWidth() - getTotalPaddingRight() &&
						x < getWidth() - getPaddingRight() &&
						y > minclearIconTopY &&
						y < maxclearIconBottomY;

				// setText fires onTextChanged, which hides the icon because the text is now empty.
				if (isInclearIcon) {
					// empty the content in EditText
					this.setText("");
				}
			}
		}
		// The event still reaches EditText so normal cursor and focus handling runs, including
		// after a clear.
		return super.onTouchEvent(event);
	}


	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.hasFocus = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * set the clear icon visible or not
	 */
	protected void setClearIconVisible(boolean visible) {
		// Slots 0, 1 and 3 are read back so the left, top and bottom drawables are kept.
		Drawable rightDrawable = visible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
	}


	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Skipped while unfocused so text set from code does not bring the icon up.
		if (hasFocus) {
			setClearIconVisible(s.length() > 0);
		}
	}
}
