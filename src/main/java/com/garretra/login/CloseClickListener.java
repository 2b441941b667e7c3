/*
 * Click listener that finishes the LoginActivity it was given, which closes the login screen.
 */
package com.garretra.login;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final LoginActivity activity;

    CloseClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
