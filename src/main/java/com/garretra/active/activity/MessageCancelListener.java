/*
 * Cancel listener bound to an ActiveMessageActivity. Its onCancel runs no code, so a cancel has
 * only the dialog's own effect.
 */
package com.garretra.active.activity;

import android.content.DialogInterface;

class MessageCancelListener
    implements android.content.DialogInterface.OnCancelListener
{
    final ActiveMessageActivity messageActivity;
    
    MessageCancelListener(ActiveMessageActivity messageActivity)
    {
        this.messageActivity = messageActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
    }
}
