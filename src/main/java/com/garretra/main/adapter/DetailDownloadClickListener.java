/*
 * Handles a row's see-introduction click for AppListAdapter by logging an analytics event with the
 * row position appended to its label. It then passes the item's URL and position to the adapter's
 * detail listener.
 */
package com.garretra.main.adapter;

import android.view.View;

import com.garretra.main.vo.AppVO;

class DetailDownloadClickListener implements View.OnClickListener {
    final AppListAdapter outer;
    private final AppVO app;
    private final int position;

    DetailDownloadClickListener(AppListAdapter outer, int position, AppVO app) {
        this.outer = outer;
        this.position = position;
        this.app = app;
    }

    public void onClick(View v) {
        outer.analytics.eventAnalysisParameter("MainActivity.MainAppFragment","应用_频道_详情下载_位置："+position); //数据统计
        outer.detailListener.onDetail(app.getUrl(), position);
    }
}
