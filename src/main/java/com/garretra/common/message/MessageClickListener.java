/*
 * Click listener that sends a preset HandlerMessage to a Handler, dropping clicks that DialogUtils
 * reports as too fast. The handler and a message must both be set before the first click;
 * setMessageWhat replaces any message set earlier with a new one carrying only that code.
 */
package com.garretra.common.message;

import android.os.Handler;
import android.view.View;

import com.garretra.common.util.DialogUtils;

public class MessageClickListener implements View.OnClickListener {

	private Handler handler;

	private HandlerMessage message;

	public MessageClickListener setHandler(Handler handler) {
		this.handler = handler;
		return this;
	}

	public MessageClickListener setMessage(HandlerMessage msg) {
		this.message = msg;
		return this;
	}

	public MessageClickListener setMessageWhat(int what) {
		this.message = HandlerMessage.of(what);
		return this;
	}

	@Override
	public void onClick(View v) {
		// 防止快速双击
		if (!DialogUtils.isFastClick1()) {
			message.sendTo(this.handler);
		}
	}
}
