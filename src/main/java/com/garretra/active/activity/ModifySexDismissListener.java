/*
 * Dialog button handler for the sex screen that closes only the clicked dialog and leaves the
 * screen's waiting dialog as it is.
 */
package com.garretra.active.activity;

import android.content.DialogInterface;

class ModifySexDismissListener implements DialogInterface.OnClickListener {

    private final ActiveModifySexActivity activity;

    ModifySexDismissListener(ActiveModifySexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
