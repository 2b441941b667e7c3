/*
 * Click listener that finishes the ActiveMessageActivity it holds, closing the message screen
 * whenever the bound view is clicked.
 */
package com.garretra.active.activity;

import android.view.View;

class MessageCloseClickListener implements android.view.View.OnClickListener
{
    final ActiveMessageActivity messageActivity;
    
    MessageCloseClickListener(ActiveMessageActivity messageActivity)
    {
        this.messageActivity = messageActivity;
    }

    @Override
    public void onClick(View view)
    {
    	messageActivity.finish();
    }
}
