/*
 * Lists BonusRecord entries, each row showing the record date, the amount with a 元 suffix and a
 * claim status. Items come from the constructor or from setItems. Rows are recycled through a
 * RewardViewHolder stored as the view's tag.
 */
package com.garretra.active.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.model.BonusRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JiangJinAdapter extends BaseAdapter{
	
	private Context context;
	private  LayoutInflater inflater;
	private List<BonusRecord> items;
 
	public JiangJinAdapter(Context context,List<BonusRecord> items){
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = items;
	}
	
	
	public JiangJinAdapter(Context context){
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * Replaces the list reference only and does not notify observers itself, so a redraw needs
	 * notifyDataSetChanged from the caller.
	 */
	public  void setItems(List<BonusRecord> items){
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, as when the one-argument constructor is used and setItems
		// has not been called yet.
		return items == null ? 0 :items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RewardViewHolder holder;
		// Inflation and the three findViewById lookups happen only for a new row. A recycled row
		// takes its views from the tag instead.
		if (convertView == null) {
			holder = new RewardViewHolder();
			convertView = inflater.inflate(R.layout.active_jiangjin_item,parent, false);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.amount = (TextView) convertView.findViewById(R.id.jiangjin);
			holder.status = (TextView) convertView.findViewById(R.id.lingjiang);
			convertView.setTag(holder);
		} else {
			holder = (RewardViewHolder) convertView.getTag();
		}

		
		// SimpleDateFormat uses the device's default time zone, so the day shown for the same
		// timestamp depends on that zone. A new formatter is built for each row.
		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
		// date holds epoch milliseconds as a decimal string. A non-numeric value throws
		// NumberFormatException.
		String date = simpleDate.format(new Date(Long.parseLong(items.get(position).getDate())));
		holder.time.setText(date);//实现时间戳转换成日期格式
		// The amount is appended as it is, so an amount of 50 shows as "50元".
		holder.amount.setText(items.get(position).getAmount()+"元");
		int status = items.get(position).getStatus();
		// Status 0 shows unclaimed. Status 1 shows the claim date, read from claimDate as epoch
		// milliseconds. Any other status shows nothing.
		if(status == 0){
			holder.status.setText("未领取");
		}else if(status == 1){
			String time = items.get(position).getClaimDate();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String claimDay = df.format(new Date(Long.parseLong(time)));
			holder.status.setText(claimDay+"已领取");
		}else{
			holder.status.setText("");
		}
		return convertView;
	}
	
	static class RewardViewHolder{
		TextView time;
		TextView amount;
		TextView status;
	}
}
