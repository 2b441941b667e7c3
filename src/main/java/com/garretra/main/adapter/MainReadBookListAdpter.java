/*
 * Binds ReadBookVO entries to rows of main_read_view showing a cover image, title, author,
 * category and a book message. The adapter holds the caller's list. addItems appends to it in
 * place, or adopts the given list when none is held. The constructor leaves the list unset until
 * setItems or addItems is called.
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
import com.garretra.main.vo.ReadBookVO;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MainReadBookListAdpter extends BaseAdapter {
	private List<ReadBookVO> items;
	private LayoutInflater inflater;
	
	public List<ReadBookVO> getItems() {
		return items;
	}

	public void setItems(List<ReadBookVO> items) {
		this.items = items;
	}
	/**
	 * Appending changes the list the caller passed in earlier, because that list is held by
	 * reference.
	 */
	public void addItems(List<ReadBookVO> items) {
		if (this.items != null) {
			this.items.addAll(items);
		} else {
			this.setItems(items);
		}
	}

	public MainReadBookListAdpter(Context context) {
		inflater = LayoutInflater.from(context);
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

    /**
     * Holds one row's five views so a recycled row skips the lookups.
     */
    private static class ViewHolder {
        ImageView image;
        TextView title;
        TextView bookMsg;
        TextView author;
        TextView category;
    }
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// Passing the parent with false gives the row the parent's layout parameters without
		// attaching it.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.main_read_view,
					parent, false);
			 holder = new ViewHolder();
			 holder.image        = (ImageView) convertView.findViewById(R.id.main_read_image);
			 holder.title    = (TextView) convertView.findViewById(R.id.main_view_read_title);
             holder.author   = (TextView) convertView.findViewById(R.id.main_read_view_author);
             holder.category   = (TextView) convertView.findViewById(R.id.main_view_read_category);
             holder.bookMsg   = (TextView) convertView.findViewById(R.id.main_view_read_bookmsg);
	         convertView.setTag(holder);
	      } else {
	           holder = (ViewHolder) convertView.getTag();
	      }
		 
		 ReadBookVO book = items.get(position);
		 // Each bind reloads the cover, so a recycled row shows this book's image rather than the
		 // previous one.
		 ImageLoader.getInstance().displayImage(book.getImgUrl(),
				 holder.image,ImageLoaderUtils.getWholeOptions());
		 holder.title.setText(book.getTitle());
         holder.author.setText(book.getAuthor());
         holder.category.setText(book.getCategory());
         holder.bookMsg.setText(book.getBookMsg());
	    return convertView;
	}

}
