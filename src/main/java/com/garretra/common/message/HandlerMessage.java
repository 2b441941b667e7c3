/*
 * Mutable description of a Handler message (what, obj, arg1, arg2) that can be built with chained
 * setters and sent now or after a delay.
 */
package com.garretra.common.message;

import android.os.Handler;
import android.os.Message;

/**
 * 用于发送Handler消息的工具类
 */
public class HandlerMessage {

	public int what;

	public Object obj;

	public int arg1;
	public int arg2;


	public static HandlerMessage ofEnum(Enum type) {
		HandlerMessage message = new HandlerMessage();
		// The enum's ordinal becomes the code, e.g. the third constant gives what 2, so reordering
		// constants changes which code is sent.
		message.setWhat(type.ordinal());
		return message;
	}

	public static HandlerMessage of(int what) {
		HandlerMessage message = new HandlerMessage();
		message.setWhat(what);
		return message;
	}

	public void sendTo(Handler handler) {
		Message msg = handler.obtainMessage(what, obj);
		// A returned message is swapped for a new Message with all four fields copied, so arg1 and
		// arg2 are sent too.
		if (msg != null) {
			msg = new Message();
			msg.what = what;
			msg.obj = obj;
			msg.arg1 = arg1;
			msg.arg2 = arg2;
		}
		handler.sendMessage(msg);
	}

	public void sendDelayed(Handler handler, long delayMillis) {
		// The task keeps a reference to this object, not a copy of its fields.
		handler.postDelayed(new DelayedMessageTask(this, handler), delayMillis);
	}

	public int getWhat() {
		return what;
	}

	public HandlerMessage setWhat(int what) {
		this.what = what;
		return this;
	}

	public Object getObj() {
		return obj;
	}

	public HandlerMessage setObj(Object obj) {
		this.obj = obj;
		return this;
	}

	public int getArg1() {
		return arg1;
	}

	public void setArg1(int arg1) {
		this.arg1 = arg1;
	}

	public int getArg2() {
		return arg2;
	}

	public void setArg2(int arg2) {
		this.arg2 = arg2;
	}
}
