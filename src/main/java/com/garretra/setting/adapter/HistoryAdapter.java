/*
 * Adapts browsing-history entries to rows showing a URL, a title and a favorite toggle. Rows are
 * recycled through a ViewHolder. On each bind the toggle's background reflects whether
 * FavoritesDao holds the URL, and a new HistoryFavoriteClickListener is attached with that row's
 * URL, title and position. The activity and the analytics helper sit in package-visible fields so
 * that listener can reach resources and report clicks.
 */
package com.garretra.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.setting.activity.SettingHistoryActivity;
import com.garretra.web.storage.FavoritesDao;
import com.garretra.web.vo.WebHistoryVO;

import java.util.List;

import symeto.appdataanalysis.entity.PassParameter;

public class HistoryAdapter extends BaseAdapter {
    private List<WebHistoryVO> items;
    /**
     * Package-visible so HistoryFavoriteClickListener can load drawables and show toasts through
     * it.
     */
    SettingHistoryActivity activity;
    PassParameter analytics;

    public HistoryAdapter(SettingHistoryActivity activity,
                          PassParameter analytics) {
        this.activity = activity;
        this.analytics = analytics;
    }

    public List<WebHistoryVO> getItems() {
        return items;
    }

    public void setItems(List<WebHistoryVO> items) {
        // Null or empty input is ignored, and any previous list is kept.
        if (items == null || items.size() <= 0)
            return;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Returns 0 until a non-empty list has been set, so no rows are rendered and getView is
        // not asked for any.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // URL and title are read up front so that the click listener built below can capture them.
        final String url = items.get(position).getUrl();
        final String title = items.get(position).getTitle();
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated against the parent without attaching to it, so the row's layout params come
            // from the list.
            convertView = LayoutInflater.from(activity).inflate(R.layout.setting_history_item, parent, false);
            viewHolder.urlView = ((TextView) convertView.findViewById(R.id.setting_history_url));
            viewHolder.titleView = ((TextView) convertView.findViewById(R.id.setting_history_title));
            viewHolder.favoriteView = ((TextView) convertView.findViewById(R.id.setting_history_favo));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.urlView.setText(url);
        viewHolder.titleView.setText(title);

        // Looked up in storage on every bind, so a recycled row shows the current state.
        boolean isFavority = FavoritesDao.isFavorite(url);
        // Filled drawable for a stored URL and the plain one otherwise; a URL added from this row
        // shows the filled one on its next bind.
        if (isFavority) {
            viewHolder.favoriteView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bt_4_c));
        } else {
            viewHolder.favoriteView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bt_4));
        }

        // 设置收藏被点击事件
        viewHolder.favoriteView.setOnClickListener(new HistoryFavoriteClickListener(this, url, position, title));

        return convertView;
    }

    private static class ViewHolder {
        TextView urlView;
        TextView titleView;
        TextView favoriteView;
    }
}
