/*
 * Lists LanguageItemVO names in language_item rows and reuses recycled row views. A ViewHolder
 * stored as the row's tag keeps the TextView, so findViewById runs only when a row is first
 * inflated.
 */
package com.garretra.country.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.country.vo.LanguageItemVO;

import java.util.List;

public class LanguageAdapter extends BaseAdapter {
	
	private List<LanguageItemVO> languages;
	private LayoutInflater inflater;

	/**
	 * Leaves languages null, so getCount and getView need the list that the two-argument
	 * constructor supplies.
	 */
	public LanguageAdapter(Activity context) {
		inflater = LayoutInflater.from(context);
	}
	
	public LanguageAdapter(Activity context, List<LanguageItemVO> languages) {
		inflater = LayoutInflater.from(context);
		this.languages = languages;
	}
	
	@Override
	public int getCount() {
		return languages.size();
	}

	@Override
	public Object getItem(int position) {
		return languages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflating with the parent and false takes the parent's layout params without
			// attaching the row; the ListView attaches it itself.
			convertView = inflater.inflate(R.layout.language_item, parent, false);
			holder = new ViewHolder();
			holder.languageName = (TextView) convertView.findViewById(R.id.languageNameTextView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LanguageItemVO item = languages.get(position);
		holder.languageName.setText(item.getName());
		return convertView;
	}

	private static class ViewHolder {
		TextView languageName;
	}
}
