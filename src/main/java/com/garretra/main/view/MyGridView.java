/*
 * Grid view that is not limited to the height it is given. In onMeasure it measures to the full
 * height of all its rows, so it can sit inside a scrolling parent. Its constructors only pass
 * their arguments on to GridView.
 */
package com.garretra.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

public class MyGridView extends GridView{

	public MyGridView(Context context) {
		super(context);
	}
	public MyGridView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}
	public MyGridView(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to
		// fit the 30-bit size field. AT_MOST with that near-unlimited size lets GridView size
		// itself to all its rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
    public ListAdapter getAdapter()
    {
        // The result is the parent's adapter when one is set, and null when none is set.
        ListAdapter listAdapter = super.getAdapter();
        return listAdapter != null ? super.getAdapter() : null ;
    }
}
