/*
 * Click handler for the phone registration screen's agreement text: it opens
 * RegistrationProtocolActivity from the activity of the fragment it was created with.
 */
package com.garretra.regist.fragment;

import android.content.Intent;
import android.view.View;

import com.garretra.regist.activity.RegistrationProtocolActivity;

class PhoneProtocolClickListener implements View.OnClickListener {
    final RegistByPhoneFragment fragment;

    PhoneProtocolClickListener(RegistByPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), RegistrationProtocolActivity.class);
        fragment.startActivity(intent);
    }
}
