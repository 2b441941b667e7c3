/*
 * Adapts a list of favorites to rows that show a title, a URL and an edit button. Each row's edit
 * button carries its favorite as the view tag. The adapter itself listens for the click and posts
 * message code 65793 with that favorite to the handler it was given, where the favorites screen
 * opens its edit dialog. Rows are recycled through a ViewHolder stored as the row's tag.
 */
package com.garretra.setting.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.message.HandlerMessage;
import com.garretra.web.vo.WebFavoritesVO;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter implements OnClickListener {
	
	List<WebFavoritesVO> items;
	Context context;
	Handler handler;
	public boolean editMode = false;
	
	
	/**
	 * The list is held by reference; getCount and getView read whichever list was last passed here
	 * or to setItems.
	 */
	public FavoriteAdapter(Context context, List<WebFavoritesVO> items, Handler handler) {
		this.context = context;
		this.items = items;
		this.handler = handler;
	}
	
	public List<WebFavoritesVO> getItems() {
		return items;
	}

	public void setItems(List<WebFavoritesVO> items) {
		this.items = items;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public boolean isEditMode() {
		return editMode;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	@Override
	public int getCount() {
		// items must be non-null, and the count is simply the list size.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its ID, so IDs shift when entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated only when no recycled view is offered; otherwise the holder saved in
		// the tag supplies the child views without another lookup.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.setting_favorite_item, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.urlView = (TextView) convertView.findViewById(R.id.tv_url);
			holder.editButton = (Button) convertView.findViewById(R.id.edit);
			holder.textContainer = (LinearLayout) convertView.findViewById(R.id.ll_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.titleView.setText(items.get(position).getTitle());
		holder.urlView.setText(items.get(position).getUrl());
		// Visibility, tag and listener are set again on every bind, because a recycled row may
		// still carry the previous item's tag.
		holder.editButton.setVisibility(View.VISIBLE);
		holder.editButton.setTag(items.get(position));
		holder.editButton.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Dispatch is by view ID and only the edit button is handled. The tag set in getView
		// identifies the clicked favorite, and 65793 matches the MessageBinding code in
		// SettingFavoriteActivity.
		switch (v.getId()) {
		case R.id.edit:
			HandlerMessage.of(65793).setObj(v.getTag()).sendTo(handler);
			break;
		};
	}
	
	
	static class ViewHolder {
		TextView titleView;
		TextView urlView;
		Button editButton;
		LinearLayout textContainer;
	}

}
