/*
 * Dialog button listener for ActiveJiangJinActivity that dismisses the dialog for any button
 * pressed, since the which argument is never checked.
 */
package com.garretra.active.activity;

import android.content.DialogInterface;

class JiangJinDismissListener
    implements android.content.DialogInterface.OnClickListener
{
    final ActiveJiangJinActivity jiangJinActivity;
    
    JiangJinDismissListener(ActiveJiangJinActivity jiangJinActivity)
    {
        this.jiangJinActivity = jiangJinActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
