/*
 * Feeds area names into a list view. setAreas stores a list of AreaItemVO, and every count, item
 * and row is then read from that list by position. Each row inflates R.layout.area_item and shows
 * the entry's name in tv_name.
 */
package com.garretra.country.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.country.vo.AreaItemVO;

import java.util.List;

/**
 * 
 *@Description 国家区域 Adapter
 *
 */
public class AreaAdapter extends BaseAdapter {

	public Context context;
	
	/**
	 * Stays null until setAreas receives a non-empty list, and getCount and getAreaName both need
	 * it set.
	 */
	private List<AreaItemVO> areaItems;
	

	public AreaAdapter(Context context){
		this.context=context;
	}

	@Override
	public int getCount() {
		return areaItems.size();
	}

	@Override
	public Object getItem(int position) {
		return getAreaName(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = View.inflate(context, R.layout.area_item, null);
		TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
		tv_name.setText(getAreaName(position));
		return v;
	}
	
	public void setAreas(List<AreaItemVO> areaItems) {
		// Null or empty input is ignored, so whatever list was stored before (or null) stays in
		// place.
		if (areaItems == null || areaItems.size() <= 0)
			return;
		this.areaItems = areaItems;
	}
	
	public String getAreaName(int position) {
		return areaItems.get(position).getName();
		
	}
}
