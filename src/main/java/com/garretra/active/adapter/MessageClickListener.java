package com.garretra.active.adapter;

import android.view.View;

import com.garretra.active.model.UserProfile;

/**
 * Reports a tap on a message row through the listener's onSuccess, passing trueName and the row
 * position.
 */
class MessageClickListener implements View.OnClickListener {

	private final UserProfile message;
	private final int position;
	final MessageAdapter adapter;

	MessageClickListener(MessageAdapter adapter, UserProfile message, int position) {
		this.adapter = adapter;
		this.message = message;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onSuccess(message.getTrueName(), position);
	}

}
