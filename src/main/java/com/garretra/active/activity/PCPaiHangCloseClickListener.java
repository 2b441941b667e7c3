/*
 * Click listener that finishes the ActivePCPaiHangActivity passed to its constructor, closing that
 * screen whenever the bound view is tapped.
 */
package com.garretra.active.activity;

import android.view.View;

class PCPaiHangCloseClickListener implements android.view.View.OnClickListener
{
    final ActivePCPaiHangActivity pcPaiHangActivity;
    
    PCPaiHangCloseClickListener(ActivePCPaiHangActivity pcPaiHangActivity)
    {
        this.pcPaiHangActivity = pcPaiHangActivity;
    }

    @Override
    public void onClick(View view)
    {
    	pcPaiHangActivity.finish();
    }
}
