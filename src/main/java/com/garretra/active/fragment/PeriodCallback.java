/*
 * Handles the reply to LaoBiMingXiFragment's period request. It parses the reply into period ids,
 * writes a display label for each into the fragment's periodNames, and posts code 24 with the ids.
 * It posts code 45 when parsing yields null or throws. A network failure posts code 51, whose
 * handler in the fragment dismisses the dialog.
 */
package com.garretra.active.fragment;

import android.text.TextUtils;

import com.garretra.active.api.ResponseParser;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class PeriodCallback extends NetCallback {

	final LaoBiMingXiFragment fragment;

	PeriodCallback(LaoBiMingXiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException cause, String msg) {
		HandlerMessage.of(51).sendTo(
				fragment.messageHandler);
	}

	@Override
	public void onResult(String respData) {
		// The dialog is dismissed before the empty check, so an empty reply closes it but posts
		// nothing, and no records request follows.
		DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
		if (TextUtils.isEmpty(respData)) {
			return;
		}
		try {
			List<String> periods = ResponseParser.parseStringList(respData);
			if (periods != null) {
				fragment.periodNames = new ArrayList<String>();
				for (int i = 0; i < periods.size(); i++) {
					// Labels count down. With three periods, i = 0 gives 第3期 and i = 2 gives 第1期,
					// so the first id gets the highest number.
					fragment.periodNames.add("第" + (periods.size() - i) + "期");
				}
				HandlerMessage.of(24)
						.setObj(periods).sendTo(fragment.messageHandler);
			} else {
				HandlerMessage.of(45).sendTo(
						fragment.messageHandler);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			HandlerMessage.of(45).sendTo(
					fragment.messageHandler);
		}
	}
}
