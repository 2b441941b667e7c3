/*
 * Click listener that finishes the ActiveLaoBiActivity it was given, closing that screen on any
 * tap of the bound view.
 */
package com.garretra.active.activity;

import android.view.View;

class LaoBiCloseClickListener implements android.view.View.OnClickListener
{
    final ActiveLaoBiActivity laoBiActivity;
    
    LaoBiCloseClickListener(ActiveLaoBiActivity laoBiActivity)
    {
        this.laoBiActivity = laoBiActivity;
    }

    @Override
    public void onClick(View view)
    {
    	laoBiActivity.finish();
    }
}
