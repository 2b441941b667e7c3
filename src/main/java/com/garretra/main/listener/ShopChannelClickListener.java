/*
 * Logs a shop channel analytics event, then posts the clicked view's tag to the handler as message
 * 8. Both with* setters must run before a click, since onClick uses both fields.
 */
package com.garretra.main.listener;

import android.os.Handler;
import android.view.View;

import com.garretra.common.message.HandlerMessage;

import symeto.appdataanalysis.entity.PassParameter;

/**
 * 购物频道的点击监听器
 */
public class ShopChannelClickListener implements View.OnClickListener {

	private Handler handler;

	private PassParameter passParameter;

	public ShopChannelClickListener withHandler(Handler h) {
		handler = h;
		return this;
	}

	public ShopChannelClickListener withPassParameter(PassParameter pp) {
		passParameter = pp;
		return this;
	}

	public void onClick(View v) {
		passParameter.eventAnalysisParameter("MainActivity.MainShopFragment", "购物_频道");
		HandlerMessage.of(8).setObj(v.getTag()).sendTo(handler);
	}
}
