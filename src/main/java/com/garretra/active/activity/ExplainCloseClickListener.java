/*
 * Click listener that finishes the ActiveExplainActivity it was built with, closing that screen
 * when the bound view is tapped.
 */
package com.garretra.active.activity;

import android.view.View;

class ExplainCloseClickListener implements android.view.View.OnClickListener
{
    final ActiveExplainActivity explainActivity;
    
    ExplainCloseClickListener(ActiveExplainActivity explainActivity)
    {
        this.explainActivity = explainActivity;
    }

    @Override
    public void onClick(View view)
    {
    	explainActivity.finish();
    }
}
