/*
 * Dialog button listener that passes ActiveMessageActivity's waitingDialog to
 * DialogUtils.dismissWaitingDialog for any button. The field is read at click time, not when the
 * listener is built.
 */
package com.garretra.active.activity;

import android.content.DialogInterface;

import com.garretra.common.util.DialogUtils;

class MessageDismissDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final ActiveMessageActivity messageActivity;
    
    MessageDismissDialogListener(ActiveMessageActivity messageActivity)
    {
        this.messageActivity = messageActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        DialogUtils.dismissWaitingDialog(messageActivity.waitingDialog);
    }
}
