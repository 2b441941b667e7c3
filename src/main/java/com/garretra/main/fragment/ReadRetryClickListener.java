package com.garretra.main.fragment;

import android.view.View;

/**
 * 阅读加载失败重试点击监听器。
 */
class ReadRetryClickListener implements View.OnClickListener {
    final MainReadFragment fragment;

    ReadRetryClickListener(MainReadFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View view) {
        // Retry calls loadBooks only, with no analytics and no BookRefreshTask.
        fragment.loadBooks();
    }
}
