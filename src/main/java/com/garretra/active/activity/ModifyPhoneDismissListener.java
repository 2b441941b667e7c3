/*
 * Dialog button handler for the phone-change screen that only closes the clicked dialog and leaves
 * the screen's waiting dialog as it is.
 */
package com.garretra.active.activity;

import android.content.DialogInterface;

class ModifyPhoneDismissListener implements DialogInterface.OnClickListener {


    private final ActiveModifyPhoneNumberActivity activity;

    ModifyPhoneDismissListener(ActiveModifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
