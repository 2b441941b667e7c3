/*
 * Toggles the current page in or out of favorites when the footer star is clicked. It reads
 * currentUrl, pageTitle and userId from WebActivity, flips the star icon, shows a toast and writes
 * or deletes the FavoritesDao row. The click is logged whether or not anything changed.
 */
package com.garretra.web;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.web.storage.FavoritesDao;

class FavoriteClickListener implements View.OnClickListener {
    final WebActivity activity;

    FavoriteClickListener(WebActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // currentUrl starts empty and stays empty until a page is loaded, so before any load the
        // toggle is skipped but the click is still logged.
        if(!this.activity.currentUrl.equals("")){
            Boolean isFavorite = FavoritesDao.isFavorite(this.activity.currentUrl);
            // The icon and toast change before the database write, and FavoritesDao only prints
            // its errors, so a failed write still shows as a success.
            if(!isFavorite){
                this.activity.favoriteIcon.setBackgroundResource(R.drawable.bt_4_c);
                Toast.makeText(this.activity,R.string.add_collect_suc,Toast.LENGTH_SHORT).show();


                // 存储收藏夹
                if(TextUtils.isEmpty(this.activity.userId)){
                    FavoritesDao.addFavorite(this.activity.pageTitle, this.activity.currentUrl);
                }else{
                    FavoritesDao.addFavorite(this.activity.pageTitle, this.activity.currentUrl, this.activity.userId);
                }

            }else{

                this.activity.favoriteIcon.setBackgroundResource(R.drawable.bt_4);
                Toast.makeText(this.activity,R.string.delete_collect,Toast.LENGTH_SHORT).show();
                FavoritesDao.deleteFavorite(this.activity.currentUrl);
            }
        }
        this.activity.analytics.eventAnalysisParameter("WebActivity", "Web网页_收藏_按钮_被电击");
    }
}
