/*
 * Click listener that finishes the ActivePCZhongJiangActivity passed to its constructor, closing
 * that screen on every tap of the bound view.
 */
package com.garretra.active.activity;

import android.view.View;

class PCZhongJiangCloseClickListener implements android.view.View.OnClickListener
{
    final ActivePCZhongJiangActivity pcZhongJiangActivity;
    
    PCZhongJiangCloseClickListener(ActivePCZhongJiangActivity pcZhongJiangActivity)
    {
        this.pcZhongJiangActivity = pcZhongJiangActivity;
    }

    @Override
    public void onClick(View view)
    {
    	pcZhongJiangActivity.finish();
    }
}
