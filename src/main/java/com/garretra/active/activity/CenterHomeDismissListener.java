/*
 * Dialog button listener for ActiveCenterHomePage that closes the dialog for any button pressed,
 * since the which argument is not checked.
 */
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
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
