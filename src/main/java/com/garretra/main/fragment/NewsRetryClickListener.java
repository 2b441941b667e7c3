/*
 * Retries the news load with a single loadNews call, with no analytics event and no refresh task.
 */
package com.garretra.main.fragment;

import android.view.View;

/**
 * 新闻加载失败重试点击监听器。
 */
class NewsRetryClickListener implements View.OnClickListener {
    final MainNewsFragment fragment;

    NewsRetryClickListener(MainNewsFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View view) {
        fragment.loadNews();
    }
}
