/*
 * Dialog button handler whose only action is to dismiss the dialog it was clicked in.
 */
package com.garretra.main.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MainAppFragment appFragment;

    DismissDialogListener(MainAppFragment mainAppFragment) {
        this.appFragment = mainAppFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
