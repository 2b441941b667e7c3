/*
 * Send-code handler for phone registration; it starts with checkPhone rather than sending the SMS
 * directly.
 */
package com.garretra.regist.fragment;

import android.view.View;

class SendCodeClickListener implements View.OnClickListener {
    final RegistByPhoneFragment fragment;

    SendCodeClickListener(RegistByPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.checkPhone();
    }
}
