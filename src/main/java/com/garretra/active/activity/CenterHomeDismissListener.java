package com.garretra.active.activity;

import android.content.DialogInterface;

class CenterHomeDismissListener
    implements android.content.DialogInterface.OnClickListener
{
    final ActiveCenterHomePage centerHomePage;
    
    CenterHomeDismissListener(ActiveCenterHomePage centerHomePage)
    {
        this.centerHomePage = centerHomePage;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Only closes the dialog. The held ActiveCenterHomePage is not touched.
        dialoginterface.dismiss();
    }
}
