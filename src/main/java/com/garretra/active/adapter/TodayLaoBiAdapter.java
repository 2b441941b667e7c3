/*
 * Shows a single summary row of today's progress from one ScoreRecord, using the same row layout
 * as the detail list. getView inflates a fresh row every time and makes ll1 to ll6 visible. It
 * fills each with an obtained-out-of-10 count. With no record it shows zeros and placeholder text
 * in the date line.
 */
package com.garretra.active.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.model.ScoreRecord;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TodayLaoBiAdapter extends BaseAdapter{
	
	private Context context;
	private ScoreRecord dailyLaoBi;

	public TodayLaoBiAdapter(Context context,ScoreRecord dailyLaoBi){
		this.dailyLaoBi = dailyLaoBi;
		this.context = context;
	}
	
	
	/**
	 * Leaves dailyLaoBi null, so the row shows the placeholder text and zero counts.
	 */
	public TodayLaoBiAdapter(Context context){
		this.context = context;
	}

	
	@Override
	public int getCount() {
		// Always one row, even when dailyLaoBi is null, so the placeholder row is shown instead of
		// an empty list.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		// Every position returns the same record, which may be null.
		return dailyLaoBi;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = View.inflate(context, R.layout.active_laobimingxi_item, null);
		TextView todayTime = (TextView) convertView.findViewById(R.id.time);
		TextView todayLaoBi1 = (TextView) convertView.findViewById(R.id.laobi1);
		TextView todayLaoBi2 = (TextView) convertView.findViewById(R.id.laobi2);
		TextView todayLaoBi3 = (TextView) convertView.findViewById(R.id.laobi3);
		TextView todayLaoBi4 = (TextView) convertView.findViewById(R.id.laobi4);
		TextView todayLaoBi5 = (TextView) convertView.findViewById(R.id.laobi5);
		TextView todayLaoBi6 = (TextView) convertView.findViewById(R.id.laobi6);
		LinearLayout todayLinearlayout1 = (LinearLayout) convertView.findViewById(R.id.ll1);
		LinearLayout todayLinearlayout2 = (LinearLayout) convertView.findViewById(R.id.ll2);
		LinearLayout todayLinearlayout3 = (LinearLayout) convertView.findViewById(R.id.ll3);
		LinearLayout todayLinearlayout4 = (LinearLayout) convertView.findViewById(R.id.ll4);
		LinearLayout todayLinearlayout5 = (LinearLayout) convertView.findViewById(R.id.ll5);
		LinearLayout todayLinearlayout6 = (LinearLayout) convertView.findViewById(R.id.ll6);
		// All six module rows are shown unconditionally, unlike LaoBiDetailAdapter, which shows
		// only nonzero ones. ll0 is not looked up here, so it keeps the layout's visibility.
		todayLinearlayout1.setVisibility(View.VISIBLE);
		todayLinearlayout2.setVisibility(View.VISIBLE);
		todayLinearlayout3.setVisibility(View.VISIBLE);
		todayLinearlayout4.setVisibility(View.VISIBLE);
		todayLinearlayout5.setVisibility(View.VISIBLE);
		todayLinearlayout6.setVisibility(View.VISIBLE);
		
		if(dailyLaoBi!=null){
			SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
			// The date line shows the device's current day in its default time zone, not a date
			// taken from the record.
			String today = simpleDate.format(new Date(System.currentTimeMillis()));
			todayTime.setText(today);
			// Each getter feeds one fixed line: module1 goes to the first line and module6 to the
			// sixth.
			todayLaoBi1.setText("已获得"+dailyLaoBi.getModule1()+"/总数10");
			todayLaoBi2.setText("已获得"+dailyLaoBi.getModule2()+"/总数10");
			todayLaoBi3.setText("已获得"+dailyLaoBi.getModule3()+"/总数10");
			todayLaoBi4.setText("已获得"+dailyLaoBi.getModule4()+"/总数10");
			todayLaoBi5.setText("已获得"+dailyLaoBi.getModule5()+"/总数10");
			todayLaoBi6.setText("已获得"+dailyLaoBi.getModule6()+"/总数10");
		}else{
			todayTime.setText("今日没有获取捞币");
			// The total of 10 is literal text in both branches and is not read from the record.
			todayLaoBi1.setText("已获得0/总数10");
			todayLaoBi2.setText("已获得0/总数10");
			todayLaoBi3.setText("已获得0/总数10");
			todayLaoBi4.setText("已获得0/总数10");
			todayLaoBi5.setText("已获得0/总数10");
			todayLaoBi6.setText("已获得0/总数10");
		}
		
		return convertView;
	}
}
