/*
 * Handles the reply to the verification-SMS send. The reply needs "status" and "list" fields. When
 * the list is non-empty, the phone from its first entry goes into fragment.savedPhone. Status
 * "100" then starts the countdown, records the send time, phone and code in shared preferences and
 * posts message 8 to the fragment's handler. Status "102" shows the enter-a-valid-phone toast; any
 * other status, an empty list, a parse error or a network failure shows the send-failed toast. The
 * waiting dialog left open by CheckPhoneCallback is dismissed on every path.
 */
package com.garretra.regist.fragment;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.SharePreferencesUtils;
import com.garretra.common.util.StringUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONArray;
import org.json.JSONObject;

class SendCodeCallback extends NetCallback {
    final RegistByPhoneFragment fragment;

    SendCodeCallback(RegistByPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String status = json.getString("status");

            // An absent "list" key makes getString throw and falls to the catch; whether a present
            // value counts as empty is decided by StringUtils.isEmpty.
            if (StringUtils.isEmpty(json.getString("list"))) {
                if (status.equals("102")) {
                    DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
                    Toast.makeText(fragment.getActivity(), R.string.input_right_phone, Toast.LENGTH_SHORT).show();
                } else {
                    DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
                    Toast.makeText(fragment.getActivity(), R.string.verificationcode_sendwrong, Toast.LENGTH_SHORT).show();
                }
            } else {
                JSONArray array = json.getJSONArray("list");
                // Only the first entry is read; an empty array or a non-object entry throws and
                // ends in the send-failed toast.
                JSONObject first = (JSONObject) array.get(0);
                // Set before status is checked, so savedPhone changes even when status is "102" or
                // unknown.
                fragment.savedPhone = first.getString("p");
                if (status.equals("100")) {
                    fragment.startCountDown(VerificationSms.CODE_MILLIS);
                    // Stores the send time as epoch milliseconds from System.currentTimeMillis.
                    SharePreferencesUtils.putLong(fragment.getActivity(), "clickTimeRegist", System.currentTimeMillis());
                    SharePreferencesUtils.putString(fragment.getActivity(), "RegistByPhone", fragment.savedPhone);
                    // Appending "" turns a null code into the text "null" instead of storing null.
                    SharePreferencesUtils.putString(fragment.getActivity(), "RegistByPhoneVerificationCode", fragment.savedVerificationCode + "");
                    DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
                    HandlerMessage.of(8).sendTo(fragment.messageHandler);
                } else if (status.equals("102")) {
                    DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
                    Toast.makeText(fragment.getActivity(), R.string.input_right_phone, Toast.LENGTH_SHORT).show();
                } else {
                    DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
                    Toast.makeText(fragment.getActivity(), R.string.verificationcode_sendwrong, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
            Toast.makeText(fragment.getActivity(), R.string.verificationcode_sendwrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(HttpException ex, String error) {
        DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
        Toast.makeText(fragment.getActivity(), R.string.verificationcode_sendwrong, Toast.LENGTH_SHORT).show();
    }
}
