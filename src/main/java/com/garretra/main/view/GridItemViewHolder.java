/*
 * Holder for the three text views, one image view and one container of a grid cell, assigned by
 * whoever inflates the cell.
 */
package com.garretra.main.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridItemViewHolder {
	public TextView titleView;
	public TextView subtitleView;
	public ImageView iconView;
	public TextView extraView;
	public LinearLayout containerView;
}
