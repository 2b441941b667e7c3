/*
 * Handles taps on the area list: it logs the tapped area to analytics with a 1-based number and
 * asks the activity to load that area's countries by its 0-based position.
 */
package com.garretra.country;

import android.view.View;
import android.widget.AdapterView;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
	final CountryActivity activity;

	AreaItemClickListener(CountryActivity countryactivity) {
		super();
		this.activity = countryactivity;
	}
	// 子项被点击时触发事件方法
	@Override
	public void onItemClick(AdapterView<?> page, View view, int position,long row) {
		
		//统计被点击的洲
				activity.passParameter.eventAnalysisParameter("CountryActivity", "国家站_页面_第" + (position+1) + "个洲_被点击");
		// load the countries of the selected area
		activity.loadCountries(position);
	}

}
