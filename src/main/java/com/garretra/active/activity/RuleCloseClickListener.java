/*
 * Click listener that finishes the ActiveHuoDongGuiZeActivity passed to its constructor, closing
 * that screen whenever the bound view is tapped.
 */
package com.garretra.active.activity;

import android.view.View;

class RuleCloseClickListener implements android.view.View.OnClickListener
{
    final ActiveHuoDongGuiZeActivity huoDongGuiZeActivity;
    
    RuleCloseClickListener(ActiveHuoDongGuiZeActivity huoDongGuiZeActivity)
    {
        this.huoDongGuiZeActivity = huoDongGuiZeActivity;
    }

    @Override
    public void onClick(View view)
    {
    	huoDongGuiZeActivity.finish();
    }
}
