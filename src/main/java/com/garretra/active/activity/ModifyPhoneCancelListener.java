/*
 * Cancel listener for a dialog on the phone-change screen; cancelling runs no action, and the held
 * activity is never read.
 */
package com.garretra.active.activity;

import android.content.DialogInterface;

class ModifyPhoneCancelListener implements DialogInterface.OnCancelListener {

    private final ActiveModifyPhoneNumberActivity activity;

    ModifyPhoneCancelListener(ActiveModifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
