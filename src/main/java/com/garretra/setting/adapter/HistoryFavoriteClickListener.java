/*
 * Toggles a history row's URL in and out of favorites when its favorite view is clicked. The
 * stored state is re-read at click time, so the action follows storage rather than how the row
 * looked when it was bound. It then records an analytics event, swaps the background, shows a
 * toast and writes to FavoritesDao.
 */
package com.garretra.setting.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.setting.activity.SettingHistoryActivity;
import com.garretra.web.storage.FavoritesDao;

class HistoryFavoriteClickListener implements OnClickListener {
    /**
     * Held so the listener can reach the adapter's activity and analytics helper.
     */
    final HistoryAdapter adapter;

    /**
     * 收藏视图所在url.
     */
    private final String url;
    /**
     * 收藏视图所在列表位置.
     */
    private final int position;
    /**
     * 收藏视图所在title.
     */
    private final String title;

    HistoryFavoriteClickListener(HistoryAdapter adapter, String url,
                                 int position, String title) {
        this.adapter = adapter;
        this.url = url;
        this.position = position;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        boolean isFavority = FavoritesDao.isFavorite(url);
        // Not stored yet: report the click, mark the view, confirm with a toast, then add the
        // captured title and URL. The reported position is 1-based, so row position 0 is logged as
        // 1.
        if (!isFavority) {

            // 添加流量分析
            adapter.analytics.eventAnalysisParameter(
                    SettingHistoryActivity.class.getSimpleName(), "浏览历史_点击_条目收藏_位置："
                            + (position + 1));

            v.setBackgroundDrawable(adapter.activity.getResources().getDrawable(
                    R.drawable.bt_4_c));
            Toast.makeText(adapter.activity, R.string.add_collect_suc,
                    Toast.LENGTH_SHORT).show();
            FavoritesDao.addFavorite(title, url);
        } else {

            // 添加流量分析
            adapter.analytics.eventAnalysisParameter(
                    SettingHistoryActivity.class.getSimpleName(),
                    "浏览历史_点击_条目_取消_收藏_位置：" + (position + 1));

            // Already stored: unmark the view and delete by URL. The event again uses position +
            // 1, so the third row is logged as 3.
            v.setBackgroundDrawable(adapter.activity.getResources().getDrawable(R.drawable.bt_4));
            Toast.makeText(adapter.activity, R.string.delete_collect, Toast.LENGTH_SHORT).show();
            FavoritesDao.deleteFavorite(url);
        }
    }
}
