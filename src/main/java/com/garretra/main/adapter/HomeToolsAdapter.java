/*
 * Shows HomeNewsItemVO entries as icon-and-name tool cells, capped at a fixed count, and turns the
 * last visible cell into a "look more" link. lastIndex, set from the list size by updateLastIndex,
 * is both that cell's position and the cap: at most 10 cells in a Chinese region and 8 elsewhere.
 * getItemViewType keeps that restyled cell apart from ordinary ones. The handler, page type, page
 * name and home-page flag are stored but not read here.
 */
package com.garretra.main.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.util.ImageLoaderUtils;
import com.garretra.common.util.StringUtils;
import com.garretra.main.vo.HomeNewsItemVO;

import java.util.List;

public class HomeToolsAdapter extends BaseAdapter {
    private List<HomeNewsItemVO> items;
    private Context context;
    private Handler handler;
    private int pageType;
    private String pageName;
    private boolean isHomePage;
    /**
     * Stays -1 until a non-empty list is given, and while it is -1 getCount returns 0.
     */
    private int lastIndex=-1;

	/**
	 * Needs items to be set first. It clamps the final position to the list's last index and the
	 * region cap: 15 items in a Chinese region give 9 (10 cells), 5 items give 4 (5 cells), and 15
	 * items elsewhere give 7 (8 cells).
	 */
	public void updateLastIndex(){
		lastIndex = items.size() -1;		
			if (LocaleConfig.isChineseRegion()) {
				if(lastIndex >= 9){
					lastIndex = 9;
				}						
			}else{
				if(lastIndex >= 7){
					lastIndex = 7;
				}						
			}
	}
	
	@Override
	public Object getItem(int position) {
		return getHomeNewsItem(position);
	}

	public HomeToolsAdapter(boolean isHomePage,Context context,List<HomeNewsItemVO> items,Handler handler,int pageType,String pageName){
		// A null or empty list leaves items unset and lastIndex at -1.
		if (items != null && items.size() > 0) {
			this.items = items;
			updateLastIndex();			
		}	
        this.context = context;
        this.handler = handler;
        this.pageType = pageType;
        this.pageName = pageName;
        this.isHomePage = isHomePage;
	}
	
	@Override
	public int getCount() {
		if (items != null && items.size() > 0 && lastIndex >= 0) {
			return lastIndex + 1;
		} else {
			return 0;
		}
	}

	public HomeNewsItemVO getHomeNewsItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The "look more" cell is a view type of its own, so its restyled view is never recycled for an
	 * ordinary item.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == lastIndex ? 1 : 0;
	}
	
    static class ViewHolder {
        public ImageView icon;
        public TextView title;
    }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
        	convertView = View.inflate(context, R.layout.home_item_tools_item, null);
        	holder = new ViewHolder();
        	holder.icon = (ImageView)convertView.findViewById(R.id.homeToolsItemImageView);
        	holder.title = (TextView)convertView.findViewById(R.id.homeToolsItemTitleTextView);
        	convertView.setTag(holder);
        }else{
        	holder = (ViewHolder) convertView.getTag();
        }
		HomeNewsItemVO theVO = getHomeNewsItem(position);
        String theName = theVO.getName();
        // The item at lastIndex is not shown as a tool; its cell shows the look-more text instead,
        // so that item's name and image never appear.
        if(position != lastIndex){
        	ImageLoaderUtils.displayImage(holder.icon, items.get(position).getImageurl(), ImageLoaderUtils.getWholeOptions());
        	String finalName;
			if (LocaleConfig.isChineseRegion() || LocaleConfig.isJapanOrKorea()) {
				finalName = StringUtils.getSubstring(8, theName, true);
			} else {
				finalName = StringUtils.getSubstring(10, theName, false);
			}				
			holder.title.setText(finalName);
        }else{
        	// the last cell becomes a "look more" text link
        	holder.icon.setVisibility(View.GONE);
        	holder.title.setMaxLines(2);
        	holder.title.setGravity(Gravity.CENTER);
        	holder.title.setText(R.string.look_more);
        	int theColor = android.graphics.Color.BLUE;
        	holder.title.setTextColor(theColor);
        	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        	// Pushes the text 60 pixels down inside the cell, since setMargins takes raw pixel
        	// values.
        	params.setMargins(0, 60, 0, 0);
        	holder.title.setLayoutParams(params);
        }
		return convertView;
	}
	
}
