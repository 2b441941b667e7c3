/*
 * Sends message list gestures to ActiveMessageActivity. Each gesture sets the activity's
 * messageStatus and shows the waiting dialog before starting any work, using 1 for a tap and 2 for
 * a long press.
 */
package com.garretra.active.activity;

import com.garretra.active.listener.MessageListener;

class MessageCallbackListener
    implements MessageListener
{
    final ActiveMessageActivity messageActivity;
    
    MessageCallbackListener(ActiveMessageActivity messageActivity)
    {
        this.messageActivity = messageActivity;
    }

    @Override
    public void onMessageClick(String messageId, int position)
    {
        // Status 1 is set first. The detail request and the read-status update are then both
        // issued for the same messageId and position.
        messageActivity.messageStatus = 1;
        messageActivity.showWaitingDialog();
        messageActivity.requestMessageDetail(messageId);
        messageActivity.updateMessageStatus(messageId, position);
    }

    @Override
    public void onMessageLongClick(String messageId, int position)
    {
        // On a long press, status 2 is set and deletion is confirmed instead of loading details.
        messageActivity.messageStatus = 2;
        messageActivity.showWaitingDialog();
        messageActivity.confirmDelete(messageId, position);
    }
}
