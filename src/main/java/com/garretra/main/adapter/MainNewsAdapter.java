/*
 * Binds NewsItemVO entries to rows of main_news_item, each showing an image, a title and an
 * introduction. The list is held by reference. addItems appends to it in place, or adopts the
 * given list when none is held yet.
 */
package com.garretra.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.util.ImageLoaderUtils;
import com.garretra.main.vo.NewsItemVO;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 新闻适配器
 */
public class MainNewsAdapter extends BaseAdapter {
	
    private List<NewsItemVO> items;
    private LayoutInflater inflater;
    private Context context;

    
	/**
	 * Declares two view types, but getItemViewType is inherited from BaseAdapter, so every row
	 * reports type 0.
	 */
	public int getViewTypeCount() {
		return 2;
	}

	public List<NewsItemVO> getItems() {
		return items;
	}

	public void setItems(List<NewsItemVO> items) {
		this.items = items;
	}

	public void addItems(List<NewsItemVO> items) {
		if (this.items != null) {
			this.items.addAll(items);
		} else {
			this.setItems(items);
		}
	}
	    
    /**
     * Leaves items null, so setItems or addItems must run before the list asks for a count.
     */
    public MainNewsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }
 
    public MainNewsAdapter(Context context, List<NewsItemVO> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Positions double as ids.
     */
    public long getItemId(int position) {
        return position;
    }
    
    private static class ViewHolder {
    	ImageView image;
        TextView title;
        TextView introduction;
        
    }

    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        
        // A new row is inflated with the parent's layout parameters without being attached, and
        // its views are cached in the tag; a recycled row reuses them.
        if (convertView == null) {
            holder = new ViewHolder();
            
            convertView = inflater.inflate(R.layout.main_news_item, parent, false);
            // 获得控件
            holder.introduction      = (TextView) convertView.findViewById(R.id.introduction);
            holder.title     = (TextView) convertView.findViewById(R.id.title);
            holder.image     = (ImageView) convertView.findViewById(R.id.img);
  
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
       
        NewsItemVO newsItem = items.get(pos);
        holder.introduction.setText(items.get(pos).getIntroduction());
        holder.title.setText(items.get(pos).getTitle());
        
        // The image is requested on every bind, so a recycled row does not keep the previous
        // item's picture.
        ImageLoader.getInstance().displayImage(newsItem.getImageurl(), holder.image, ImageLoaderUtils.getWholeOptions());
       

        return convertView;
    }
}
