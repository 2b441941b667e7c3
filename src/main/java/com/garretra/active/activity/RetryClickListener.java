package com.garretra.active.activity;

import android.content.DialogInterface;

/**
 * Holds the key and position of the earlier attempt, so a retry resends exactly the same update.
 */
class RetryClickListener implements DialogInterface.OnClickListener {

    private final ActiveMessageActivity activity;
    private final String key;
    private final int position;

    RetryClickListener(ActiveMessageActivity activity, String key, int position) {
        this.activity = activity;
        this.key = key;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.updateMessageStatus(key, position);
    }
}
