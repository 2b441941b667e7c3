/*
 * Button handler for a dialog on the message screen: it closes the screen's waiting dialog first,
 * then the clicked dialog, so both are gone after one tap.
 */
package com.garretra.active.activity;

import android.content.DialogInterface;

import com.garretra.common.util.DialogUtils;

class DialogDismissListener implements DialogInterface.OnClickListener {

    private final ActiveMessageActivity activity;

    DialogDismissListener(ActiveMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogUtils.dismissWaitingDialog(activity.waitingDialog);
        dialog.dismiss();
    }

}
