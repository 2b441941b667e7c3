/*
 * Click listener that builds an Intent for ActiveWebActivity, puts LocaleConfig.bonusUrl into its
 * url extra, and starts it through ActiveJiangJinActivity's startActivityWithAnim rather than a
 * plain startActivity call.
 */
package com.garretra.active.activity;

import android.content.Intent;
import android.view.View;

import com.garretra.common.locale.LocaleConfig;

class JiangJinWebAltClickListener implements android.view.View.OnClickListener
{
    final ActiveJiangJinActivity jiangJinActivity;
    
    JiangJinWebAltClickListener(ActiveJiangJinActivity jiangJinActivity)
    {
        this.jiangJinActivity = jiangJinActivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(jiangJinActivity, ActiveWebActivity.class);
        intent.putExtra("url", LocaleConfig.bonusUrl);
        jiangJinActivity.startActivityWithAnim(intent);
    }
}
