/*
 * Shows MingzhanVO sites as icon-and-name grid cells, with one extra trailing "more" cell.
 * setItems appends a single shared moreItem sentinel to the list it is given. getView tells the
 * sentinel apart by reference and shows the "more" string and drawable instead of a name and
 * loaded icon. Names are cut to limit 6 with flag true in Chinese, Japanese or Korean locales, and
 * to limit 10 with flag false elsewhere.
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
import com.garretra.common.util.UIUtils;
import com.garretra.main.vo.MingzhanVO;

import java.util.List;

public class HomeGridViewMingzhanDownAdapter extends MyBaseAdapter {
	public List<MingzhanVO> items;
	/**
	 * Created on the first setItems call and then reused, so each list given to setItems ends with
	 * this same object.
	 */
	private MingzhanVO moreItem;
	
	/**
	 * Changes the caller's list: a shared "more" entry is appended to its end, so getCount
	 * includes it. A previously held list other than this one is cleared first.
	 */
	public void setItems(List<MingzhanVO> items){
        if(this.items != null && this.items != items){
            this.items.clear();
        }
        if(moreItem == null){
            moreItem = new MingzhanVO();
            moreItem.setSitename("more");
        }
        items.add(moreItem);
		this.items = items;
	}
	
	public int getCount() {
		// A null or empty list gives zero cells; otherwise the size includes the sentinel, so 7
		// sites give 8 cells.
		if(items != null && items.size() > 0){
			return items.size();
		}else{
			return 0;		
		}

	}

	public HomeGridViewMingzhanDownAdapter(Context context) {
		super(context);
	}

	public MingzhanVO getMingzhan(int position) {
		return items.get(position);
	}


	public long getItemId(int position) {
		return position;
		
	}
	/**
	 * Caches a cell's two views so findViewById runs once per inflated cell; recycled cells fetch
	 * the holder from their tag.
	 */
	static class ViewHolder {
		public ImageView icon;
		public TextView title;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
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

        // The "more" entry is recognised by identity, so a site named "more" keeps its icon; it
        // gets the string and drawable resources instead of a loaded icon.
        if(theVO == moreItem){
            holder.title.setText(UIUtils.getString(R.string.more));
            holder.icon.setImageResource(R.drawable.more);
        }else{
            holder.title.setText(theTitle);
            ImageLoaderUtils.displayImage(holder.icon, theImageUrl, ImageLoaderUtils.getWholeOptions());
        }
		return convertView;
	}

	public Object getItem(int position) {
		return getMingzhan(position);
	}


    /**
     * Returns the held list itself, sentinel included, so a clicked position maps back to a site,
     * or to the more entry at the last index.
     */
    public List<MingzhanVO> getItems() {
        return items;
    }

}
