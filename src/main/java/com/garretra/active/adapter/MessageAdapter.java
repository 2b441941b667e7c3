/*
 * Backs a message list with MessageItem rows. The list can be replaced with setMessages or
 * extended with addMessages. getView recycles rows through a MessageViewHolder tag. It attaches
 * new click and long-click listeners that carry the row's message and position and forward to the
 * shared MessageListener.
 */
package com.garretra.active.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.listener.MessageListener;
import com.garretra.active.model.MessageItem;
import com.garretra.common.util.TimeUtil;

import java.util.List;

/**
 * Message list. Each row shows the title, the send time and an unread dot, and reports taps to the
 * MessageListener with the message id and position.
 */
public class MessageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<MessageItem> messages;
	/**
	 * MessageClickListener and MessageLongClickListener read this field directly, which its
	 * package-private access allows.
	 */
	MessageListener listener;

	public List<MessageItem> getMessages() {
		return messages;
	}

	public void setMessages(List<MessageItem> messages) {
		this.messages = messages;
	}

	/**
	 * Appends into the current list, so a list passed in earlier must support addAll. When no list
	 * is set yet, the new one is adopted as it is. Observers are not notified here.
	 */
	public void addMessages(List<MessageItem> messages) {
		if (this.messages == null) {
			setMessages(messages);
		} else {
			this.messages.addAll(messages);
		}
	}

	public MessageAdapter(Context context, List<MessageItem> messages,
			MessageListener listener) {
		this.inflater = LayoutInflater.from(context);
		this.listener = listener;
		this.messages = messages;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;
		if (convertView == null) {
			// The row is inflated with the parent so it gets layout params, but it is not
			// attached; the list view attaches it.
			convertView = inflater.inflate(R.layout.active_messagelist_view,
					parent, false);
			holder = new MessageViewHolder();
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.active_message_ll_showmessage);
			holder.dot = (TextView) convertView
					.findViewById(R.id.active_message_tv_dot);
			holder.title = (TextView) convertView
					.findViewById(R.id.active_message_tv_title);
			holder.time = (TextView) convertView
					.findViewById(R.id.active_message_tv_time);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		MessageItem message = messages.get(position);
		holder.title.setText(message.getTitle());
		// createTime holds epoch milliseconds as a string. A non-numeric value throws
		// NumberFormatException.
		holder.time.setText(TimeUtil.transferLongToDate(Long.parseLong(message
				.getCreateTime())));
		// A missing or unparsable status counts as -1. Only a positive value hides the dot; 0 or
		// -1 shows it.
		int status = -1;
		try {
			status = Integer.parseInt(message.getStatus());
		} catch (Exception e) {
		}
		if (status > 0) {
			holder.dot.setVisibility(View.INVISIBLE);
		} else {
			holder.dot.setVisibility(View.VISIBLE);
		}

		// Listeners are replaced on every bind, so a recycled row reports its current message and
		// position rather than those of the row it showed before.
		holder.layout
				.setOnClickListener(new MessageClickListener(this, message,
						position));
		holder.layout
				.setOnLongClickListener(new MessageLongClickListener(this,
						message, position));
		return convertView;
	}

	public static class MessageViewHolder {
		LinearLayout layout;
		TextView dot;
		TextView title;
		TextView time;
	}

}
