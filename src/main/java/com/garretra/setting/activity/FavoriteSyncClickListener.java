/*
 * Sync button handler that starts ReviseaFavoriteService with an intent whose flags are set to 1.
 * It then closes the favorites screen at once, without waiting on the service.
 */
package com.garretra.setting.activity;

import android.content.Intent;
import android.view.View;

import com.garretra.setting.service.ReviseaFavoriteService;

class FavoriteSyncClickListener implements android.view.View.OnClickListener
{

    final SettingFavoriteActivity activity;

    FavoriteSyncClickListener(SettingFavoriteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, ReviseaFavoriteService.class);
        intent.setFlags(1);

        activity.startService(intent);
        activity.finish();
    }
}
