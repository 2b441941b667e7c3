/*
 * Click listener that starts RetrievePasswordActivity on top of the login screen. LoginActivity is
 * not finished, so the user can return to it.
 */
package com.garretra.login;

import android.content.Intent;
import android.view.View;

import com.garretra.resetpwd.activity.RetrievePasswordActivity;

class ForgotPasswordClickListener implements View.OnClickListener {

    final LoginActivity activity;

    ForgotPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RetrievePasswordActivity.class);
        activity.startActivity(intent);
    }
}
