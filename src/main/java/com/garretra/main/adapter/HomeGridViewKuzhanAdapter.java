/*
 * Shows MingzhanVO site names as single text cells from main_home_kuzhan_item. Each name is
 * shortened by StringUtils.getSubstring with a limit of 8 and the flag true. Only a non-null list
 * replaces the held one, and an absent list counts as zero cells.
 */
package com.garretra.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.util.StringUtils;
import com.garretra.main.vo.MingzhanVO;

import java.util.List;

public class HomeGridViewKuzhanAdapter extends MyBaseAdapter {
	public List<MingzhanVO> items;
	
	/**
	 * A null argument is ignored, so the previous list stays shown.
	 */
	public void setItems(List<MingzhanVO> items){
		if(items != null){
			this.items = items; 
		}
	}
	
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	public HomeGridViewKuzhanAdapter(Context context) {
		super(context);
	}

	public MingzhanVO getMingzhan(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
		
	}

	public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) { 
        	LayoutInflater inflater = LayoutInflater.from(context);
        	// Cells get no ViewHolder, so the text view is looked up again on every bind.
        	convertView = inflater.inflate(R.layout.main_home_kuzhan_item, null); 
        }
        
        TextView title = (TextView)convertView.findViewById(R.id.mainHomeKuzhanItemTv);
        MingzhanVO theVO = getMingzhan(position);
        String theTitle = StringUtils.getSubstring(8, theVO.getSitename(), true);
		title.setText(theTitle);
        
        return convertView;
	}

	public Object getItem(int position) {
		return getMingzhan(position);
	}
	
}
