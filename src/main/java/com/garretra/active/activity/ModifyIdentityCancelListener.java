/*
 * Cancel listener for a dialog on the identity-change screen; cancelling runs no action, and the
 * held activity is never read.
 */
package com.garretra.active.activity;

import android.content.DialogInterface;

class ModifyIdentityCancelListener implements DialogInterface.OnCancelListener {

    private final ActiveModifyIdentityActivity activity;

    ModifyIdentityCancelListener(ActiveModifyIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
