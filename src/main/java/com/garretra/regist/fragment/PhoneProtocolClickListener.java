package com.garretra.regist.fragment;

import android.content.Intent;
import android.view.View;

import com.garretra.regist.activity.RegistrationProtocolActivity;

class ProtocolClickListener2 implements View.OnClickListener {
    final RegistByPhoneFragment fragment;

    ProtocolClickListener2(RegistByPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), RegistrationProtocolActivity.class);
        fragment.startActivity(intent);
    }
}
