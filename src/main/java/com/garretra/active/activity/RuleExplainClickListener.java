/*
 * Click listener that opens ActiveExplainActivity from ActiveHuoDongGuiZeActivity through
 * startActivityByClass. The current screen is not finished and stays in the back stack.
 */
package com.garretra.active.activity;

import android.view.View;

class RuleExplainClickListener implements android.view.View.OnClickListener
{
    final ActiveHuoDongGuiZeActivity huoDongGuiZeActivity;
    
    RuleExplainClickListener(ActiveHuoDongGuiZeActivity huoDongGuiZeActivity)
    {
        this.huoDongGuiZeActivity = huoDongGuiZeActivity;
    }

    @Override
    public void onClick(View view)
    {
    	huoDongGuiZeActivity.startActivityByClass(ActiveExplainActivity.class);
    }
}
