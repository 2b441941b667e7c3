/*
 * Click listener on the title bar's right layout that opens RegistActivity through the base
 * activity's startActivityByClass helper.
 */
package com.garretra.login;

import android.view.View;

import com.garretra.regist.activity.RegistActivity;

class RegistClickListener implements View.OnClickListener {

    final LoginActivity activity;

    RegistClickListener(LoginActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		activity.startActivityByClass(RegistActivity.class);
	}
}
