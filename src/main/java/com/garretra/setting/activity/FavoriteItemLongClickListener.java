/*
 * Long-pressing a favorite row asks for confirmation. On confirm, it deletes that favorite from
 * storage by URL and from the activity's list, then refreshes the adapter in place. An analytics
 * event with the one-based position is logged before the dialog appears.
 */
package com.garretra.setting.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.garretra.R;
import com.garretra.web.storage.FavoritesDao;
import com.garretra.web.vo.WebFavoritesVO;

import java.util.ArrayList;
import java.util.List;

class FavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final SettingFavoriteActivity activity;

    FavoriteItemLongClickListener(SettingFavoriteActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The position is final so the confirm button's anonymous listener can capture it.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id)
    {
        //埋点分析
        activity.analytics.eventAnalysisParameter(SettingFavoriteActivity.class.getSimpleName(), "收藏夹_条目_删除_点击位置:"+(position+1));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.enter_delete);

        builder.setPositiveButton(R.string.enter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                List<WebFavoritesVO> remove = new ArrayList<WebFavoritesVO>();
                // The captured position is read only when the user confirms, so the list must
                // still hold the same entry at that index.
                WebFavoritesVO remvoeFavorite = activity.favorites.get(position);
                remove.add(remvoeFavorite);
                FavoritesDao.deleteFavorite(remvoeFavorite.getUrl());
                // removeAll with a one-element list drops every element equal to the chosen
                // favorite, not only the one at that position.
                activity.favorites.removeAll(remove);
                activity.favoriteAdapter.notifyDataSetChanged();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        builder.show();

        // Returning true consumes the long press, so the normal item click does not also fire.
        return true;
    }
}
