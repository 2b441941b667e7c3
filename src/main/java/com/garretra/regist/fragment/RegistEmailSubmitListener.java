/*
 * Submit handler for the email registration form: it sends the request only when validateInput
 * returns true, so invalid input produces just its toast.
 */
package com.garretra.regist.fragment;

import android.view.View;

class RegistEmailSubmitListener implements View.OnClickListener {
    final RegistByEmailFragment fragment;

    RegistEmailSubmitListener(RegistByEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.validateInput()) {
            fragment.sendRegistRequest();
        }
    }
}
