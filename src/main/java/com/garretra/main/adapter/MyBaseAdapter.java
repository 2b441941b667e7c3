/*
 * Base for adapters that need a Context: it stores the given one in a public field for subclasses
 * to inflate with. Count, item, id and view lookups are left abstract.
 */
package com.garretra.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class MyBaseAdapter<T> extends BaseAdapter {
	public Context context;
	
	public MyBaseAdapter(Context context) {
		this.context = context;
	}

	@Override
	public abstract int getCount();

	@Override
	public abstract Object getItem(int position);

	@Override
	public abstract long getItemId(int position);

	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent); 
	
}
