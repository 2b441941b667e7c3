/*
 * Click listener that opens ActivePaiHangActivity from ActivePCPaiHangActivity through
 * startActivityByClass. The current screen is not finished, so it stays below the new one.
 */
package com.garretra.active.activity;

import android.view.View;

class PCPaiHangToPaiHangClickListener implements android.view.View.OnClickListener
{
    final ActivePCPaiHangActivity pcPaiHangActivity;
    
    PCPaiHangToPaiHangClickListener(ActivePCPaiHangActivity pcPaiHangActivity)
    {
        this.pcPaiHangActivity = pcPaiHangActivity;
    }

    @Override
    public void onClick(View view)
    {
    	pcPaiHangActivity.startActivityByClass(ActivePaiHangActivity.class);
    }
}
