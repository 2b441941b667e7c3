/*
 * Confirms a favorite rename. It writes the edited text as the title of the activity's
 * editingFavorite and saves it. It then reloads the full favorites list from storage and refreshes
 * the adapter.
 */
package com.garretra.setting.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.garretra.web.storage.FavoritesDao;

class FavoriteRenameConfirmListener implements DialogInterface.OnClickListener {
    final SettingFavoriteActivity activity;
    private final EditText editText;

    FavoriteRenameConfirmListener(SettingFavoriteActivity activity,EditText editText){
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.editingFavorite.setTitle(editText.getText().toString());
        FavoritesDao.updateFavorite(activity.editingFavorite);
        // The list object is refilled in place rather than replaced, so the field the other
        // listeners read still points to current data.
        activity.favorites.clear();
        activity.favorites.addAll(FavoritesDao.getAllFavorites());
        activity.favoriteAdapter.notifyDataSetChanged();
    }
}
