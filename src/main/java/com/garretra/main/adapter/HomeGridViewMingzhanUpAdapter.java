/*
 * Shows MingzhanVO sites as icon-and-name grid cells using the main_home_mingzhan_item layout,
 * with no extra entry. Names are shortened by StringUtils.getSubstring: limit 6 with flag true in
 * Chinese, Japanese or Korean locales, and limit 10 with flag false elsewhere. Each icon is loaded
 * from the site's icon URL.
 */
package com.garretra.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.util.ImageLoaderUtils;
import com.garretra.common.util.StringUtils;
import com.garretra.main.vo.MingzhanVO;

import java.util.List;

public class HomeGridViewMingzhanUpAdapter extends MyBaseAdapter {
	public List<MingzhanVO> items;

	
	/**
	 * A null list is ignored, so the previous items stay shown.
	 */
	public void setItems(List<MingzhanVO> items){
		if(items != null){
			this.items = items; 
		}
	}
	
	/**
	 * Zero when no list has been given or the list is empty.
	 */
	public int getCount() {
		if(items != null && items.size() > 0){
			return items.size();
		}else{
			return 0;		
		}	
	}

	public HomeGridViewMingzhanUpAdapter(Context context) {
		super(context);
	}

	public MingzhanVO getMingzhan(int position) {
		return items.get(position);
	}


	public long getItemId(int position) {
		return position;
		
	}
	static class ViewHolder {
		public ImageView icon;
		public TextView title;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
        // Inflates and caches the two views only for a new cell; recycled cells reuse the holder
        // stored in their tag.
        if (convertView == null) { 
        	LayoutInflater inflater = LayoutInflater.from(context);
        	convertView = inflater.inflate(R.layout.main_home_mingzhan_item, null); 
        	holder = new ViewHolder();
        	holder.icon = (ImageView)convertView.findViewById(R.id.mainHomeMingzhanItemIv);
        	holder.title = (TextView)convertView.findViewById(R.id.mainHomeMingzhanItemTv);
        	convertView.setTag(holder);
        }else{
        	holder = (ViewHolder) convertView.getTag();
        }
        MingzhanVO theVO = getMingzhan(position);

        String theSitename = theVO.getSitename();
        String theTitle;
        String theImageUrl = theVO.getIconurl();
        if(LocaleConfig.isChineseRegion() ||LocaleConfig.isJapanOrKorea()){
            theTitle = StringUtils.getSubstring(6, theSitename, true);
        }else{
            theTitle = StringUtils.getSubstring(10, theSitename, false);
        }
        holder.title.setText(theTitle);
        // The loader runs on every bind, so a recycled cell's icon is replaced by this site's
        // icon.
        ImageLoaderUtils.displayImage(holder.icon, theImageUrl, ImageLoaderUtils.getWholeOptions());

		return convertView;
	}

	public Object getItem(int position) {
		return getMingzhan(position);
	}

	
}
