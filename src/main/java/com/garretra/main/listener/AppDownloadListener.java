package com.garretra.main.listener;

public interface AppDownloadListener {
    /**
     * Receives the app's URL together with the position of its row.
     */
    void onDownload(String url, int position);
}
