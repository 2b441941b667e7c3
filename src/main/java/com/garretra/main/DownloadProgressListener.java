/*
 * Shows the progress of an update download on the main activity's progress bar.
 * MainActivity.initPush registers it. The bar is shown when the download starts, set to each
 * reported percent, and hidden at the end whatever the result.
 */
package com.garretra.main;

import android.view.View;

import com.umeng.update.UmengDownloadListener;

class DownloadProgressListener implements UmengDownloadListener {

    final MainActivity activity;
    DownloadProgressListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnDownloadUpdate(int percent) {
        activity.progressBar.setProgress(percent);
    }

    @Override
    public void OnDownloadStart() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnDownloadEnd(int result, String file) {
        activity.progressBar.setVisibility(View.GONE);
    }

}
