/*
 * Dialog button handler for the name screen that closes only the clicked dialog and leaves the
 * screen's waiting dialog as it is.
 */
package com.garretra.active.activity;

import android.content.DialogInterface;

class ModifyNameDismissListener implements DialogInterface.OnClickListener {

    private final ActiveModifyNameActivity activity;

    ModifyNameDismissListener(ActiveModifyNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
