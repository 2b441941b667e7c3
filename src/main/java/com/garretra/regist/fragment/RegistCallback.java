/*
 * Handles the reply to the final registration request. On code "000000" it clears the in-memory
 * code and the two preference entries that hold the pending phone and code, then closes the
 * hosting activity. Other codes and any exception end with a toast. Every path dismisses the
 * waiting dialog, since no other request follows.
 */
package com.garretra.regist.fragment;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.net.NetCallback;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.SharePreferencesUtils;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONObject;

class RegistCallback extends NetCallback {
    final RegistByPhoneFragment fragment;

    RegistCallback(RegistByPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String code = json.getString("code");
            // A missing "ret" makes getString throw, so a "000000" reply without it ends in the
            // failure toast below rather than in success.
            if (code.equals("000000")) {
                // a successful response must carry "ret"
                json.getString("ret");
                fragment.savedVerificationCode = "";
                // commit() writes synchronously, so both keys are gone before the activity is
                // finished.
                SharedPreferences.Editor editor = SharePreferencesUtils.getSp().edit();
                editor.remove("RegistByPhone");
                editor.remove("RegistByPhoneVerificationCode");
                editor.commit();
                DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
                Toast.makeText(fragment.getActivity(), R.string.regist_suces, Toast.LENGTH_SHORT).show();
                fragment.getActivity().finish();
            } else if (code.equals("003052")) {
                DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
                Toast.makeText(fragment.getActivity(), R.string.phonenumber_exsit, Toast.LENGTH_SHORT).show();
                // Passes a zero duration to startCountDown, unlike the send path, which passes
                // VerificationSms.CODE_MILLIS.
                fragment.startCountDown(0L);
            } else {
                DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
                Toast.makeText(fragment.getActivity(), R.string.regist_false, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
            Toast.makeText(fragment.getActivity(), R.string.regist_false, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(HttpException ex, String error) {
        DialogUtils.dismissWaitingDialog(fragment.waitingDialog);
        Toast.makeText(fragment.getActivity(), R.string.regist_false, Toast.LENGTH_SHORT).show();
    }
}
