/*
 * Handles the SMS gateway's reply for phone recovery. The waiting dialog is dismissed first, and
 * only a "100" status with a non-empty list counts as sent.
 */
package com.garretra.resetpwd.fragment;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.garretra.regist.fragment.VerificationSms;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 短信网关的回复（明文 JSON）：status "100" 已发送，list[0].p 为发送的号码；"102" 号码有误
 */
class RetrieveSendCodeCallback extends NetCallback {
	final RetrievePasswordByPhoneFragment fragment;

	RetrieveSendCodeCallback(RetrievePasswordByPhoneFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String result) {
		DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
		try {
			JSONObject json = new JSONObject(result);
			String status = json.getString("status");
			// optJSONArray yields null when list is absent, and the condition below treats that as
			// a failed send.
			JSONArray list = json.optJSONArray("list");
			if (status.equals("100") && list != null && list.length() > 0) {
				// The number that checkCode compares against comes from the gateway's reply, not
				// from the text field.
				fragment.savedPhone = list.getJSONObject(0).getString("p");
				fragment.startCountDown(VerificationSms.CODE_MILLIS);
				// Saving the time, number and code lets initData restore them if the screen is
				// reopened within CODE_MILLIS.
				VerificationSms.remember(fragment.getActivity(), "clickTime", "RetrieveByPhone", "RetrieveByPhoneVerificationCode",
						fragment.savedPhone, fragment.savedVerificationCode);
				Toast.makeText(fragment.getActivity(), R.string.verificationcode_sent, Toast.LENGTH_SHORT).show();
			} else if (status.equals("102")) {
				Toast.makeText(fragment.getActivity(), R.string.input_right_phone, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(fragment.getActivity(), R.string.verificationcode_sendwrong, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Malformed JSON, a missing status, or a list entry without p all end here.
			Toast.makeText(fragment.getActivity(), R.string.verificationcode_sendwrong, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(HttpException ex, String error) {
		DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
		Toast.makeText(fragment.getActivity(), R.string.verificationcode_sendwrong, Toast.LENGTH_SHORT).show();
	}
}
