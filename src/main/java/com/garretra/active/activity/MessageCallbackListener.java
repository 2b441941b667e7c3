package com.garretra.active.activity;

import com.garretra.active.listener.Listener;

// Referenced classes of package com.garretra.active.activity:
//            ActiveMessageActivity

class MessageCallbackListener
    implements Listener
{
    final ActiveMessageActivity messageActivity;
    
    MessageCallbackListener(ActiveMessageActivity messageActivity)
    {
        this.messageActivity = messageActivity;
    }

    @Override
    public void onSuccess(String s, int i)
    {
        // Status 1 is set before the detail request and the status update, so both run with it
        // already in place.
        messageActivity.messageStatus = 1;
        messageActivity.showWaitingDialog();
        messageActivity.requestMessageDetail(s);
        messageActivity.updateMessageStatus(s, i);
    }

    @Override
    public void onFailure(String s, int i)
    {
        // On failure, status 2 is set and deletion is confirmed instead of loading details.
        messageActivity.messageStatus = 2;
        messageActivity.showWaitingDialog();
        messageActivity.confirmDelete(s, i);
    }
}
