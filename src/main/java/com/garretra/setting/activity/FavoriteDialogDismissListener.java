/*
 * Dialog button handler whose click only dismisses the dialog and leaves favorites untouched. It
 * keeps the favorites activity it was given.
 */
package com.garretra.setting.activity;

import android.content.DialogInterface;

class FavoriteDialogDismissListener implements DialogInterface.OnClickListener {

    final SettingFavoriteActivity activity;

    FavoriteDialogDismissListener(SettingFavoriteActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
