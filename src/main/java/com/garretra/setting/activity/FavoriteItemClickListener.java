/*
 * Opens a favorite in the web screen when its row is tapped. It first records an analytics event
 * with the one-based position, so the first row reports 1.
 */
package com.garretra.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garretra.R;
import com.garretra.web.WebActivity;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener
{
    final SettingFavoriteActivity activity;

    FavoriteItemClickListener(SettingFavoriteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        //埋点分析
        activity.analytics.eventAnalysisParameter(SettingFavoriteActivity.class.getSimpleName(), "收藏夹_条目"+"_点击位置:"+(position+1));
        Intent intent = new Intent(activity, WebActivity.class);
        // The row position indexes straight into the activity's favorites list, so that list must
        // be in the same order as the adapter. The favorite's URL is passed to WebActivity under
        // the extra key "url".
        intent.putExtra("url", activity.favorites.get(position).getUrl());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.mi_right_in, R.anim.mi_left_out);
    }
}
