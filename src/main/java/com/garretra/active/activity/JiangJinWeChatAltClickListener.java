/*
 * Click listener that asks ActiveJiangJinActivity.isAppInstalled whether the package named in the
 * call is on the device, then calls openWeixin if it is and showWeixinDialog otherwise.
 */
package com.garretra.active.activity;

import android.view.View;

class JiangJinWeChatAltClickListener implements android.view.View.OnClickListener
{
    final ActiveJiangJinActivity jiangJinActivity;
    
    JiangJinWeChatAltClickListener(ActiveJiangJinActivity jiangJinActivity)
    {
        this.jiangJinActivity = jiangJinActivity;
    }

    @Override
    public void onClick(View view)
    {
        if(jiangJinActivity.isAppInstalled("com.tencent.mm", jiangJinActivity))
        	jiangJinActivity.openWeixin();
        else
        	jiangJinActivity.showWeixinDialog();
    }
}
