/*
 * Receives push intents through IntentService and ignores each one, because onHandleIntent has an
 * empty body.
 */
package com.garretra;

import android.app.IntentService;
import android.content.Intent;

/**
 * 友盟推送消息的接收服务（MainActivity 交给 PushAgent.setPushIntentServiceClass）。
 * 推送的内容在应用里没有别的用处，收到后不做处理。
 */
public class MyPushIntentService extends IntentService {

	public MyPushIntentService() {
		super("MyPushIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
	}
}
