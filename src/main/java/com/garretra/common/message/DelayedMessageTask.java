/*
 * Runnable posted by HandlerMessage.sendDelayed that builds and sends the message when it runs.
 */
package com.garretra.common.message;

import android.os.Handler;
import android.os.Message;

/**
 * 延时Message发送的任务
 */
class DelayedMessageTask implements Runnable {

	final HandlerMessage message;
	private final Handler handler;

	DelayedMessageTask(HandlerMessage handlerMessage, Handler handler) {
		this.message = handlerMessage;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Fields are read at run time, so changes made to the HandlerMessage before the delay ends
		// are what get sent.
		Message msg = handler.obtainMessage(message.what, message.obj);
		if (msg != null) {
			msg = new Message();
			msg.what = message.what;
			msg.obj = message.obj;
			msg.arg1 = message.arg1;
			msg.arg2 = message.arg2;
		}
		handler.sendMessage(msg);
	}
}
