/*
 * Handles a row's download button for AppListAdapter by logging an analytics event with the row
 * position appended to its label. It then hands the item's URL and position to the adapter's
 * download listener.
 */
package com.garretra.main.adapter;

import android.view.View;

import com.garretra.main.vo.AppVO;

class DownloadClickListener implements View.OnClickListener {
    final AppListAdapter outer;
    private final AppVO app;
    private final int position;

    DownloadClickListener(AppListAdapter outer, int position, AppVO app) {
        this.outer = outer;
        this.position = position;
        this.app = app;
    }

    public void onClick(View v) {

        outer.analytics.eventAnalysisParameter("MainActivity.MainAppFragment","应用_频道_下载按钮_位置："+position); //数据统计
        outer.downloadListener.onDownload(app.getUrl(), position);
    }
}
