/*
 * Handles the delete-all click on the favorites screen. It logs an analytics event, then either
 * asks for confirmation or shows a toast when there is nothing to delete. On confirmation it
 * clears the stored favorites and empties the activity's shared favorites list. It then rebinds
 * the adapter and shows the empty view, so the screen matches the store.
 */
package com.garretra.setting.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.base.MyApplication;
import com.garretra.web.storage.FavoritesDao;

class FavoriteDeleteAllListener implements View.OnClickListener
{
    final SettingFavoriteActivity activity;

    FavoriteDeleteAllListener(SettingFavoriteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.analytics.eventAnalysisParameter(SettingFavoriteActivity.class.getSimpleName(),"收藏夹_点击_删除全部:");
        // A null or zero-size list skips the dialog and falls through to the toast.
        if (activity.favorites != null && activity.favorites.size() > 0)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.enter_delete);

            builder.setPositiveButton(R.string.enter, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                    FavoritesDao.clearFavorites();
                    // The in-memory list is emptied after the store, so a later reload and the
                    // current view agree. Setting the adapter on the list view again makes it
                    // redraw with no rows.
                    activity.favorites.clear();
                    activity.favoriteAdapter.setItems(activity.favorites);
                    activity.listView.setAdapter(activity.favoriteAdapter);
                    activity.emptyView.setVisibility(View.VISIBLE);

                }
            });

            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });

            builder.show();

        } else
        {
            Toast.makeText(MyApplication.getInstance(), R.string.no_collect, Toast.LENGTH_SHORT).show();
        }
    }
}
