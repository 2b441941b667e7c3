/*
 * Backs a country list view with CountryItemVO rows, shown through the same area_item layout as
 * the area list. setCountries filters the incoming list and keeps it. getView, getItem and
 * getCount then read that list by position.
 */
package com.garretra.country.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.country.vo.CountryItemVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *@Description 国家列表 Adapter
 *
 */
public class CountryAdapter extends BaseAdapter {

	public Context context;
	
	private List<CountryItemVO> countries;
	
	private ArrayList<CountryItemVO> excludedCountries;
	
	public CountryAdapter(Context context){
		this.context=context;
	}

	@Override
	public int getCount() {
		return countries.size();
	}

	@Override
	public Object getItem(int position) {
		return getCountry(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = View.inflate(context, R.layout.area_item, null);
		TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
		tv_name.setText(getCountry(position).getName());
		return v;
	}
	
	public void setCountries(List<CountryItemVO> countries) {
		if (countries == null)
			return;
		// When a different list replaces the current one, the old list object is emptied in place,
		// so any other holder of it sees it cleared.
		if (this.countries != null && this.countries != countries) {
			this.countries.clear();
		}
		excludedCountries = new ArrayList<CountryItemVO>();
		if (excludedCountries.size() > 0) {
			excludedCountries.clear();
		}
		// 排除指定 id 的国家
		for (CountryItemVO countryItemVO : countries) {
			// Rows whose id is one of the four listed values are collected, then removed from the
			// caller's own list rather than from a copy. For example, a list with ids 1 and 630
			// leaves only id 1.
			if (countryItemVO.getId() == 428 || countryItemVO.getId() == 630
					|| countryItemVO.getId() == 629
					|| countryItemVO.getId() == 637)
				excludedCountries.add(countryItemVO);
		}
		if (excludedCountries.size() > 0) {
			countries.removeAll(excludedCountries);
		}

		// The filtered list is kept by reference, so later changes the caller makes to it show up
		// in the adapter.
		this.countries = countries;
	}
	
	public CountryItemVO getCountry(int position) {
		return countries.get(position);

	}
}
