/*
 * Works like the area handler but fills countryListView. message.obj, which must be a List,
 * becomes a simple_list_item_1 ArrayAdapter that shows each element's toString.
 */
package com.garretra.country.handler;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.garretra.common.base.BaseActivity;
import com.garretra.common.base.MessageAction;
import com.garretra.country.CountryActivity;

import java.util.List;

public class CountryMessageHandler implements MessageAction {

	@Override
	public <T extends BaseActivity> void handle(Message message, T activity) {
		// Throws ClassCastException unless the activity passed in is a CountryActivity.
		CountryActivity countryActivity = (CountryActivity) activity;
		@SuppressWarnings("unchecked")
		ArrayAdapter<Object> arrayAdapter = new ArrayAdapter<Object>(activity,
				android.R.layout.simple_list_item_1,
				(List<Object>) message.obj);
		countryActivity.countryListView.setAdapter(arrayAdapter);
		arrayAdapter.notifyDataSetChanged();
	}

}
