/*
 * Click listener that finishes the ActivePaiHangActivity it was built with, closing that screen
 * whenever the bound view is tapped.
 */
package com.garretra.active.activity;

import android.view.View;

class PaiHangCloseClickListener implements android.view.View.OnClickListener
{
    final ActivePaiHangActivity paiHangActivity;
    
    PaiHangCloseClickListener(ActivePaiHangActivity paiHangActivity)
    {
        this.paiHangActivity = paiHangActivity;
    }

    @Override
    public void onClick(View view)
    {
    	paiHangActivity.finish();
    }
}
