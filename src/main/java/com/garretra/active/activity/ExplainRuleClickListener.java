/*
 * Click listener that opens ActiveHuoDongGuiZeActivity from ActiveExplainActivity through its
 * startActivityByClass helper, without finishing the explain screen.
 */
package com.garretra.active.activity;

import android.view.View;

class ExplainRuleClickListener implements android.view.View.OnClickListener
{
    final ActiveExplainActivity explainActivity;
    
    ExplainRuleClickListener(ActiveExplainActivity explainActivity)
    {
        this.explainActivity = explainActivity;
    }

    @Override
    public void onClick(View view)
    {
    	explainActivity.startActivityByClass(ActiveHuoDongGuiZeActivity.class);
    }
}
