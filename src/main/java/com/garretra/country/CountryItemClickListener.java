/*
 * Handles a tap in the country list: it reads the tapped entry from the list's current adapter and
 * stores its name, id and language code as the country and region in LocaleConfig. It then returns
 * RESULT_OK to the caller, finishes the activity and logs the country name for analytics.
 */
package com.garretra.country;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garretra.common.locale.LocaleConfig;
import com.garretra.country.adpter.CountryAdapter;
import com.garretra.country.vo.CountryItemVO;

class CountryItemClickListener implements AdapterView.OnItemClickListener {
	final CountryActivity activity;

	CountryItemClickListener(CountryActivity countryactivity) {
		super();
		this.activity = countryactivity;
	}
	// 子项被点击时触发事件方法
	@Override
	public void onItemClick(AdapterView<?> page, View view, int position,
			long row) {
		
		// The adapter is read from the view, so this works for both the seventh-area list and
		// loaded lists.
		CountryAdapter countryAdapter = (CountryAdapter) activity.countryListView.getAdapter();
		CountryItemVO item = countryAdapter.getCountry(position);
		
		String name = item.getName();
		int id = item.getId();
		
		String langCode = item.getLangCode();
		
		LocaleConfig.setCountry(name);
		LocaleConfig.setRegion(id+"", langCode);
		
		activity.setResult(Activity.RESULT_OK, new Intent());
		activity.finish();
		
		//统计点击的国家名称 
		activity.passParameter.eventAnalysisParameter("CountryActivity", "国家站_页面_" + name + "_国家站_被点击");

	}

}
