package com.garretra.active.adapter;

import android.view.View;

import com.garretra.active.model.MessageItem;

/**
 * Reports a tap on a message row through the listener's onMessageClick, passing the message id and the row
 * position.
 */
class MessageClickListener implements View.OnClickListener {

	private final MessageItem message;
	private final int position;
	final MessageAdapter adapter;

	MessageClickListener(MessageAdapter adapter, MessageItem message, int position) {
		this.adapter = adapter;
		this.message = message;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onMessageClick(message.getId(), position);
	}

}
