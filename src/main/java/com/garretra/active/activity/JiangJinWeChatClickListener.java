/*
 * On click, runs the activity's openWeixin when isAppInstalled finds the package named in the
 * call, and showWeixinDialog when it does not.
 */
package com.garretra.active.activity;

import android.view.View;

class JiangJinWeChatClickListener implements android.view.View.OnClickListener
{
    final ActiveJiangJinActivity jiangJinActivity;
    
    JiangJinWeChatClickListener(ActiveJiangJinActivity jiangJinActivity)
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
