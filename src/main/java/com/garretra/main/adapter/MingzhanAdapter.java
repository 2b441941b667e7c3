/*
 * Shows site names from a list of site entries as single text rows, for a list or grid widget.
 * getCount, getItem and getView read the constructor's list directly. Each row's text view is
 * cached in a holder tag, so recycled rows skip the lookup.
 */
package com.garretra.main.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.util.StringUtils;
import com.garretra.main.vo.MingzhanVO;

import java.util.List;

/**
 * 名站适配器
 */
public class MingzhanAdapter extends BaseAdapter {
	private List<MingzhanVO> mingzhanItems;
	
	private Context context;


	public Object getItem(int i) {
		return getMingzhan(i);
	}


	public MingzhanAdapter(Context context, List<MingzhanVO> mingzhanItems, Handler handler) {
		this.mingzhanItems = mingzhanItems;
		this.context = context;	
	}

	public List<MingzhanVO> getMingzhanItems() {
		return mingzhanItems;
	}

	public int getCount() {
		return mingzhanItems.size();
	}

	public MingzhanVO getMingzhan(int i) {
		return mingzhanItems.get(i);
	}

	/**
	 * The ID is just the position, so an item's ID changes if the list is reordered.
	 */
	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		MingzhanViewHolder viewHolder;
		if (view == null) {
			view = View.inflate(context, R.layout.more_zhan_item, null);
			viewHolder = new MingzhanViewHolder();
			viewHolder.siteName = (TextView) view
					.findViewById(R.id.more_zhan_item_text);
			view.setTag(viewHolder);
		} else {
			viewHolder = (MingzhanViewHolder) view.getTag();
		}
		// Every site name goes through getSubstring with 10 and true, whatever the region.
		viewHolder.siteName.setText(StringUtils.getSubstring(10,mingzhanItems.get(i).getSitename(),true));
		return view;
	}
	
	static class MingzhanViewHolder {
		public TextView siteName;
	}
}
