/*
 * Shows CoinRecord entries, one per row, each with a date line and up to seven amount rows. Every
 * getView call inflates a fresh row and looks up all its views into the adapter's shared fields.
 * It then fills the date and reveals the rows whose values apply. Rows are not clickable, because
 * isEnabled returns false for every position.
 */
package com.garretra.active.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.model.CoinRecord;

import java.util.List;

public class LaoBiDetailAdapter extends BaseAdapter{

	private Context context;
	private boolean enabled = false;
	private List<CoinRecord> records;
	/**
	 * These view fields are overwritten on each getView call, so they only hold the views of the
	 * row built most recently.
	 */
	TextView time, location0, amount0, location1, amount1, location2, amount2,
	location3, amount3, location4, amount4, location5, amount5, location6, amount6;
	ImageView icon0, icon1, icon2, icon3, icon4, icon5, icon6;
	LinearLayout row0,row1,row2,row3,row4,row5,row6;
	
	/**
	 * The records list is kept by reference, not copied, so changes the caller makes to it show
	 * after a data-set-changed notification.
	 */
	public LaoBiDetailAdapter(Context context,boolean enable,List<CoinRecord> records) {
		super();
		this.context = context;
		this.enabled = enable;
		this.records = records;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both give 0 rows.
		return records!=null && records.size()>0? records.size():0;
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Returning false makes every row non-selectable, so the list ignores taps on them.
		return false;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		 // The recycled convertView is ignored and a new row is inflated each time. Each row
		 // therefore starts from the layout's own visibility and text before the checks below
		 // change it.
		 convertView = View.inflate(context, R.layout.active_laobimingxi_item, null);
		 time = (TextView) convertView.findViewById(R.id.time);
		 // Fields with the same suffix belong together by id: weizhi0, laobi0, ll0 and img0 form
		 // row0. Row0 carries the deduction, and row1 to row6 carry module1 to module6.
		 location0 = (TextView) convertView.findViewById(R.id.weizhi0);
		 amount0 = (TextView) convertView.findViewById(R.id.laobi0);
		 location1 = (TextView) convertView.findViewById(R.id.weizhi1);
		 amount1 = (TextView) convertView.findViewById(R.id.laobi1);
		 location2 = (TextView) convertView.findViewById(R.id.weizhi2);
		 amount2 = (TextView) convertView.findViewById(R.id.laobi2);
		 location3 = (TextView) convertView.findViewById(R.id.weizhi3);
		 amount3 = (TextView) convertView.findViewById(R.id.laobi3);
		 location4 = (TextView) convertView.findViewById(R.id.weizhi4);
		 amount4 = (TextView) convertView.findViewById(R.id.laobi4);
		 location5 = (TextView) convertView.findViewById(R.id.weizhi5);
		 amount5 = (TextView) convertView.findViewById(R.id.laobi5);
		 location6 = (TextView) convertView.findViewById(R.id.weizhi6);
		 amount6 = (TextView) convertView.findViewById(R.id.laobi6);
		 
		 // The containers ll0 to ll6 are the ones made visible below when their value applies.
		 row0 = (LinearLayout) convertView.findViewById(R.id.ll0);
		 row1 = (LinearLayout) convertView.findViewById(R.id.ll1);
		 row2 = (LinearLayout) convertView.findViewById(R.id.ll2);
		 row3 = (LinearLayout) convertView.findViewById(R.id.ll3);
		 row4 = (LinearLayout) convertView.findViewById(R.id.ll4);
		 row5 = (LinearLayout) convertView.findViewById(R.id.ll5);
		 row6 = (LinearLayout) convertView.findViewById(R.id.ll6);
		 
		 
		 icon0 = (ImageView) convertView.findViewById(R.id.img0);
		 icon1 = (ImageView) convertView.findViewById(R.id.img1);
		 icon2 = (ImageView) convertView.findViewById(R.id.img2);
		 icon3 = (ImageView) convertView.findViewById(R.id.img3);
		 icon4 = (ImageView) convertView.findViewById(R.id.img4);
		 icon5 = (ImageView) convertView.findViewById(R.id.img5);
		 icon6 = (ImageView) convertView.findViewById(R.id.img6);
		 // createTime holds text shown as the date. If date is also set, it overwrites this.
		 if(records.get(position).getCreateTime() != null){
			 time.setText(records.get(position).getCreateTime());
		 }
		 if(records.get(position).getDate() != null){
			 // date is split as 4-2-rest, for example "12345678" becomes "1234-56-78".
			 // Anything shorter than 6 characters throws StringIndexOutOfBoundsException.
			 String date = records.get(position).getDate().substring(0,4)+"-"+records.get(position).getDate().substring(4,6)+"-"+records.get(position).getDate().substring(6,records.get(position).getDate().length());
			 time.setText(date);
		 }
		 // Only action 2 shows the deduction line, with total as the amount taken.
		 if(records.get(position).getAction()==2){row0.setVisibility(View.VISIBLE);amount0.setText("捞币 -"+records.get(position).getTotal());}
		 // Rows 1 to 6 appear only for a nonzero module value, each with a plus sign. For example,
		 // module3 = 5 shows "捞币 +5" in row3.
		 if(records.get(position).getModule1()!=0){row1.setVisibility(View.VISIBLE);amount1.setText("捞币 +"+records.get(position).getModule1());}
		 if(records.get(position).getModule2()!=0){row2.setVisibility(View.VISIBLE);amount2.setText("捞币 +"+records.get(position).getModule2());}
		 if(records.get(position).getModule3()!=0){row3.setVisibility(View.VISIBLE);amount3.setText("捞币 +"+records.get(position).getModule3());}
		 if(records.get(position).getModule4()!=0){row4.setVisibility(View.VISIBLE);amount4.setText("捞币 +"+records.get(position).getModule4());}
		 if(records.get(position).getModule5()!=0){row5.setVisibility(View.VISIBLE);amount5.setText("捞币 +"+records.get(position).getModule5());}
		 if(records.get(position).getModule6()!=0){row6.setVisibility(View.VISIBLE);amount6.setText("捞币 +"+records.get(position).getModule6());}
		 
		return convertView;
	}
}
