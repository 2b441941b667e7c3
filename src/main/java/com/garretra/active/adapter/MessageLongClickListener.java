package com.garretra.active.adapter;

import android.view.View;

import com.garretra.active.model.MessageItem;

/**
 * Reports a long press on a message row through the listener's onMessageLongClick, passing the message id and the
 * row position.
 */
class MessageLongClickListener implements View.OnLongClickListener {

	private final MessageItem message;
	private final int position;
	final MessageAdapter adapter;

	MessageLongClickListener(MessageAdapter adapter, MessageItem message, int position) {
		this.adapter = adapter;
		this.message = message;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.listener.onMessageLongClick(message.getId(), position);
		// Returning true consumes the long press, so no ordinary click fires after it.
		return true;
	}

}
