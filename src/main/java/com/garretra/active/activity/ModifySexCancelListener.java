/*
 * Cancel listener for a dialog on the sex screen; cancelling runs no action, and the held activity
 * is never read.
 */
package com.garretra.active.activity;

import android.content.DialogInterface;

class ModifySexCancelListener implements DialogInterface.OnCancelListener {
    private final ActiveModifySexActivity activity;

    ModifySexCancelListener(ActiveModifySexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
