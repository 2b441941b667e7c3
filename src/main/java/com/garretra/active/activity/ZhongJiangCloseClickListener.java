/*
 * Click listener that finishes the ActiveZhongJiangActivity passed to its constructor, closing
 * that screen whenever the bound view is tapped.
 */
package com.garretra.active.activity;

import android.view.View;

class ZhongJiangCloseClickListener implements android.view.View.OnClickListener
{
    final ActiveZhongJiangActivity zhongJiangActivity;
    
    ZhongJiangCloseClickListener(ActiveZhongJiangActivity zhongJiangActivity)
    {
        this.zhongJiangActivity = zhongJiangActivity;
    }

    @Override
    public void onClick(View view)
    {
    	zhongJiangActivity.finish();
    }
}
