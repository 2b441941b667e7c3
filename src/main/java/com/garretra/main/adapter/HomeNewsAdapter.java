/*
 * Binds a list of news items to rows that each show an image and a shortened title, for a list or
 * grid widget. getCount, getItem and getView all read the list passed to the constructor, so
 * changes to that list appear once the host refreshes the view. Rows are recycled through a holder
 * kept in each row's tag.
 */
package com.garretra.main.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.util.ImageLoaderUtils;
import com.garretra.common.util.StringUtils;
import com.garretra.main.vo.HomeNewsItemVO;

import java.util.List;

/**
 * 资讯列表适配器
 */
public class HomeNewsAdapter extends BaseAdapter {
	/**
	 * Held by reference as passed in, and a null list makes getCount throw.
	 */
	private List<HomeNewsItemVO> newsItems;
	
	private Context context;

	

	public Object getItem(int i) {
		return getNewsItem(i);
	}
	public HomeNewsAdapter(Context context, List<HomeNewsItemVO> newsItems, Handler handler) {
		this.newsItems = newsItems;
		this.context = context;	
		
	}

	public List<HomeNewsItemVO> getNewsItems() {
		return newsItems;
	}

	public int getCount() {
		return newsItems.size();
	}

	public HomeNewsItemVO getNewsItem(int i) {
		return newsItems.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	/**
	 * Reuses the passed row when there is one. Otherwise it inflates a row and caches its image
	 * and title views in a holder tag, so later calls skip findViewById.
	 */
	public View getView(int i, View view, ViewGroup viewgroup) {
		HomeNewsViewHolder holder;
		if (view == null) {
			view = View.inflate(context, R.layout.home_item_tools_item, null);
			holder = new HomeNewsViewHolder();
			
			holder.image = (ImageView) view
					.findViewById(R.id.homeToolsItemImageView);
			holder.title = (TextView) view.findViewById(R.id.homeToolsItemTitleTextView);
			view.setTag(holder);
		} else {
			holder = (HomeNewsViewHolder) view.getTag();
		}
		//异步加载图片
		holder.image.setTag(i);
		if(i==(Integer)holder.image.getTag()){
			// The image is loaded by URL on every bind, including for recycled rows, so each row
			// shows its current item's picture.
			ImageLoaderUtils.displayImage(holder.image, newsItems.get(i).getImageurl(),
					ImageLoaderUtils.getWholeOptions());
		}	
		String title = getNewsItem(i).getName();
		// Chinese, Japanese and Korean regions pass 6 and true to getSubstring, and all other
		// regions pass 10 and false.
		if(LocaleConfig.isChineseRegion() || LocaleConfig.isJapanOrKorea()){
			title = StringUtils.getSubstring(6,title,true);
		}else{
			title = StringUtils.getSubstring(10,title,false);
		}
		holder.title.setText(title);
		return view;
	}
	
	static class HomeNewsViewHolder {
		public TextView title;
		public ImageView image;
		
	}
}
