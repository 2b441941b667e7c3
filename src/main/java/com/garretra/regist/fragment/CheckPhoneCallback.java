/*
 * Handles the server's reply to the phone-number check in phone registration, either moving on to
 * the SMS step or stopping with a toast. The shared waiting dialog stays open on the moving-on
 * branch so the SMS request can keep using it. Every other outcome dismisses it, including network
 * failure.
 */
package com.garretra.regist.fragment;

import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

class CheckPhoneCallback extends NetCallback {
    final RegistByPhoneFragment fragment;

    CheckPhoneCallback(RegistByPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String code = json.getString("code");

            // Only code "000005" continues; the dialog is not dismissed here because
            // sendVerificationSms still runs under it.
            if ("000005".equals(code)) {
                fragment.sendVerificationSms();
            } else if ("000004".equals(code)) {
                DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
                Toast.makeText(fragment.getActivity(), R.string.regist_phonenumber_exsitt, Toast.LENGTH_SHORT).show();
            } else {
                // Any code other than the two above is reported with the enter-a-valid-phone
                // message.
                Toast.makeText(fragment.getActivity(), R.string.input_right_phone, Toast.LENGTH_SHORT).show();
                DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
            }
        } catch (JSONException e) {
            // A reply that is not JSON, or has no string "code", is handled like an unrecognized
            // code.
            Toast.makeText(fragment.getActivity(), R.string.input_right_phone, Toast.LENGTH_SHORT).show();
            DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException ex, String error) {
        // Transport failure shows the no-network message instead of the phone message.
        Toast.makeText(fragment.getActivity(), R.string.no_net, Toast.LENGTH_SHORT).show();
        DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
    }
}
