package com.garretra.active.activity;

import android.content.DialogInterface;

/**
 * Holds the message id and list position, so the confirmed deletion updates that same message.
 */
class DeleteConfirmClickListener implements DialogInterface.OnClickListener {

    private final ActiveMessageActivity activity;
    private final String messageId;
    private final int position;

    DeleteConfirmClickListener(ActiveMessageActivity activity, String messageId, int position) {
        this.activity = activity;
        this.messageId = messageId;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.updateMessageStatus(messageId, position);
    }
}
