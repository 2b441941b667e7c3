/*
 * Binds MoreContentVO entries to rows of more_content_view showing an image, a name and an
 * introduction. Each row's container is made clickable through a MoreContentClickListener built
 * with this adapter, the bound item and its position. The TextCallback from the constructor is
 * kept in a package-private field.
 */
package com.garretra.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.util.ImageLoaderUtils;
import com.garretra.main.listener.TextCallback;
import com.garretra.main.vo.MoreContentVO;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MoreContentAdapter extends BaseAdapter {
	private List<MoreContentVO> items;
	private LayoutInflater inflater;
	/**
	 * Package-private, so other classes in this package can read it through the adapter.
	 */
	TextCallback listener;
	
	
	public List<MoreContentVO> getItems() {
		return items;
	}

	public void setItems(List<MoreContentVO> items) {
		this.items = items;
	}
	/**
	 * With no list held, the argument is adopted even if it is null. Otherwise a null argument is
	 * skipped, and a non-null one is appended in place to the held list.
	 */
	public void addItems(List<MoreContentVO> items) {
		if (this.items == null) {
			this.setItems(items);
		} else if (items != null) {
			this.items.addAll(items);
		}
	}

	public MoreContentAdapter(Context context,List<MoreContentVO> items,TextCallback listener) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.listener = listener;
	}
	
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    public static class ViewHolder {
        ImageView image;
        TextView name;
        TextView introduction;
        LinearLayout container;
    }
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// New rows cache their four views in the tag; recycled rows reuse them.
		if (convertView == null) {
			 holder = new ViewHolder();
			 convertView = inflater.inflate(R.layout.more_content_view,
					parent, false);
			 holder.image        = (ImageView) convertView.findViewById(R.id.morecontent_img_img);
			 holder.name    = (TextView) convertView.findViewById(R.id.morecontent_title);
			 holder.introduction        = (TextView) convertView.findViewById(R.id.morecontent_introduction);
			 holder.container = (LinearLayout) convertView.findViewById(R.id.morecontent_ll);

	        convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		 
		 MoreContentVO content = items.get(position);
		 ImageLoader.getInstance().displayImage(content.getImageUrl(),
				 holder.image, ImageLoaderUtils.getWholeOptions());
		 holder.name.setText(content.getName());
		 holder.introduction.setText(content.getIntroduction());
		 // A fresh listener is set on every bind because a recycled row may now show a different
		 // item; it captures this bind's item and position.
		 holder.container.setOnClickListener(new MoreContentClickListener(this,content,position));
	    return convertView;
	}
	

}
