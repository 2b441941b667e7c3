/*
 * Checks the registration form on submit and sends the registration request only when the typed
 * code and phone match the values kept from the SMS step. Checks run in order:
 * fragment.validateInput, a stored code exists, the agreement box is ticked, then the match. Each
 * failing check shows its own toast and stops.
 */
package com.garretra.regist.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.util.SharePreferencesUtils;

class RegistSubmitClickListener implements View.OnClickListener {
    final RegistByPhoneFragment fragment;

    RegistSubmitClickListener(RegistByPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String verificationCode = fragment.verificationCodeEdit.getText().toString().trim();
        String phone = fragment.phoneEdit.getText().toString().trim();
        boolean result = fragment.validateInput();
        if (result) {
            // The saved code is empty after a successful registration or a matched submit, so the
            // flow stops here until a new code is stored.
            if (TextUtils.isEmpty(fragment.savedVerificationCode)) {
                Toast.makeText(fragment.getActivity(), R.string.input_code, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!fragment.agreementCheck.isChecked()) {
                Toast.makeText(fragment.getActivity(), R.string.tip_regist_agreement, Toast.LENGTH_SHORT).show();
                return;
            }

            // Both trimmed inputs must match exactly; savedPhone comes from the first "list" entry
            // of the SMS send reply. Clearing both before sending means a second tap hits the
            // empty-code check above.
            if (fragment.savedVerificationCode.equals(verificationCode) && fragment.savedPhone.equals(phone)) {
                fragment.savedVerificationCode = "";
                fragment.savedPhone = "";
                SharePreferencesUtils.putString(fragment.getActivity(), "RegistByPhone", fragment.savedPhone);
                SharePreferencesUtils.putString(fragment.getActivity(), "RegistByPhoneVerificationCode", fragment.savedPhone);
                fragment.sendRegistRequest();
            } else {
                Toast.makeText(fragment.getActivity(), R.string.wrong_code, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
