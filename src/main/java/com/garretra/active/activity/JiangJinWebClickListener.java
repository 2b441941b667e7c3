/*
 * Opens ActiveWebActivity on click with LocaleConfig.bonusUrl stored under the Intent's url key,
 * launched via the activity's startActivityWithAnim. The calling screen is not finished.
 */
package com.garretra.active.activity;

import android.content.Intent;
import android.view.View;

import com.garretra.common.locale.LocaleConfig;

class JiangJinWebClickListener implements android.view.View.OnClickListener
{
    final ActiveJiangJinActivity jiangJinActivity;
    
    JiangJinWebClickListener(ActiveJiangJinActivity jiangJinActivity)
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
