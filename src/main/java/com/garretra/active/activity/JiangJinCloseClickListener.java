/*
 * Click listener that finishes the ActiveJiangJinActivity it holds, closing that screen whenever
 * the bound view is tapped.
 */
package com.garretra.active.activity;

import android.view.View;

class JiangJinCloseClickListener implements android.view.View.OnClickListener
{
    final ActiveJiangJinActivity jiangJinActivity;
    
    JiangJinCloseClickListener(ActiveJiangJinActivity jiangJinActivity)
    {
        this.jiangJinActivity = jiangJinActivity;
    }

    @Override
    public void onClick(View view)
    {
    	jiangJinActivity.finish();
    }
}
