/*
 * Shows a list of period strings, one TextView per row, reusing rows through a PeriodViewHolder
 * kept in the view's tag. The whole list can be swapped with setPeriods.
 */
package com.garretra.active.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garretra.R;

import java.util.List;

public class PeriodListAdapter extends BaseAdapter{

	private Context context;
	private List<String> periods;
	
	public PeriodListAdapter(Context context, List<String> periods) {
		super();
		this.context = context;
		this.periods = periods;
	}
	
	@Override
	public int getCount() {
		return periods.size();
	}

	@Override
	public Object getItem(int position) {
		return periods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public List getPeriods() {
		return periods;
	}

	/**
	 * Takes a raw List, so any element type is accepted; getView shows each element through
	 * toString.
	 */
	public void setPeriods(List data) {
		this.periods = data;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PeriodViewHolder holder;
		// Only a new row is inflated and looked up; a recycled one reuses its holder.
		if(convertView == null){
			holder = new PeriodViewHolder();
			convertView = View.inflate(context, R.layout.active_zhongjiang_qishu_item, null);
			holder.periodText = (TextView) convertView.findViewById(R.id.zhongjiang_qishu);
			convertView.setTag(holder);
		}else{
			holder = (PeriodViewHolder) convertView.getTag();
		}
		// toString is called on the element, so a null entry throws NullPointerException.
		holder.periodText.setText(periods.get(position).toString());
		return convertView;
	}
	
	static class PeriodViewHolder{
		TextView periodText;
	}
	
}
