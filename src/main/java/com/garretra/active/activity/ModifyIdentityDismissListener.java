/*
 * Dialog button handler for the identity-change screen that only closes the clicked dialog and
 * leaves the screen's waiting dialog as it is.
 */
package com.garretra.active.activity;

import android.content.DialogInterface;

class ModifyIdentityDismissListener implements DialogInterface.OnClickListener {

    private final ActiveModifyIdentityActivity activity;

    ModifyIdentityDismissListener(ActiveModifyIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }

}
