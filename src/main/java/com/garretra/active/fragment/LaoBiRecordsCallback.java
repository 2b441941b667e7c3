/*
 * Turns the reply to the coin-record request into a message for LaoBiMingXiFragment's handler,
 * carrying the parsed list as obj when there is one.
 */
package com.garretra.active.fragment;

import com.garretra.active.api.ResponseParser;
import com.garretra.active.model.CoinRecord;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

import org.json.JSONException;

class LaoBiRecordsCallback extends NetCallback {
	final LaoBiMingXiFragment fragment;

	LaoBiRecordsCallback(LaoBiMingXiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException cause, String msg) {
		HandlerMessage.of(51).sendTo(
				fragment.messageHandler);
	}

	@Override
	public void onResult(String respData) {
		// The raw reply is written to standard output before parsing.
		System.out.println("本期内容++++++++++"+respData);
		
		try {
			List<CoinRecord> records = ResponseParser.parseIntegralRecords(respData);
			if (records != null) {
				HandlerMessage.of(48)
				.setObj(records).sendTo(fragment.messageHandler);
			}else {
				HandlerMessage.of(48).sendTo(fragment.messageHandler);
			}
		} catch (JSONException e) {
			// The parse error is only printed; the message still goes out, so the fragment shows
			// its no-records layout.
			e.printStackTrace();
			HandlerMessage.of(48).sendTo(fragment.messageHandler);
		}
	}
}
