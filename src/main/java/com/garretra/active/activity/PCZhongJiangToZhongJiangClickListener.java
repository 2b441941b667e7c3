/*
 * Click listener that launches ActiveZhongJiangActivity from ActivePCZhongJiangActivity using its
 * startActivityByClass helper. The current screen is left running, so going back returns to it.
 */
package com.garretra.active.activity;

import android.view.View;

class PCZhongJiangToZhongJiangClickListener implements android.view.View.OnClickListener
{
    final ActivePCZhongJiangActivity pcZhongJiangActivity;
    
    PCZhongJiangToZhongJiangClickListener(ActivePCZhongJiangActivity pcZhongJiangActivity)
    {
        this.pcZhongJiangActivity = pcZhongJiangActivity;
    }

    @Override
    public void onClick(View view)
    {
    	pcZhongJiangActivity.startActivityByClass(ActiveZhongJiangActivity.class);
    }
}
