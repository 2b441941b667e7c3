/*
 * Saves or clears the stored username and password on each toggle. updateSavedCredentials reads
 * the checkbox itself, so isChecked goes unused.
 */
package com.garretra.login;

import android.widget.CompoundButton;

class RememberPasswordListener implements CompoundButton.OnCheckedChangeListener {

    final LoginActivity activity;

    RememberPasswordListener(LoginActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.updateSavedCredentials();
	}
}
