/*
 * Uses the same winner row layout as WinnerListAdapter but drops the period line. getView hides it
 * and fills the masked ID number, prize and description from each WinnerInfo. Rows are recycled
 * through a WinnerSimpleViewHolder tag and are not clickable.
 */
package com.garretra.active.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.model.WinnerInfo;
import com.garretra.common.util.StringUtils;

import java.util.List;

public class WinnerSimpleAdapter extends BaseAdapter{

	private Context context;
	private List<WinnerInfo> winners;
	
	
	public WinnerSimpleAdapter(Context context, List<WinnerInfo> winners) {
		super();
		this.context = context;
		this.winners = winners;
	}
	
	@Override
	public int getCount() {
		// A null list and an empty list both give 0 rows.
		return winners!=null && winners.size()>0? winners.size():0;
	}

	@Override
	public Object getItem(int position) {
		return winners.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Returns false for every position, so rows ignore taps.
		return false;
	}
	
	public List getWinners() {
		return winners;
	}

	public void setWinners(List data) {
		// Swaps in a new raw List without notifying observers. Elements are cast to WinnerInfo
		// only when a row is bound.
		this.winners = data;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WinnerSimpleViewHolder holder;
		if(convertView == null){
			holder = new WinnerSimpleViewHolder();
			convertView = View.inflate(context, R.layout.active_zhongjiang_mingdan_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.prize = (TextView) convertView.findViewById(R.id.jiangxiang);
			holder.description = (TextView) convertView.findViewById(R.id.miaoshu);
			holder.period = (TextView) convertView.findViewById(R.id.qishu);
			convertView.setTag(holder);
		}else{
			holder = (WinnerSimpleViewHolder) convertView.getTag();
		}
		// The period line is hidden on every bind, recycled rows included, so it never takes up
		// space in this list.
		holder.period.setVisibility(View.GONE);
		// The ID number is masked before display.
		holder.name.setText("身份证号码："+StringUtils.hiddenIdCard(winners.get(position).getIdCard()));
		holder.prize.setText("奖品："+winners.get(position).getPrize());
		holder.description.setText("描述："+winners.get(position).getDescription());
		
		return convertView;
	}
	
	static class WinnerSimpleViewHolder{
		TextView period;
		TextView name;
		TextView prize;
		TextView description;
	}
	
	
}
