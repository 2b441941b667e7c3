package com.garretra.main.fragment;

import android.view.View;

/**
 * 首页加载失败重试点击监听器。
 */
class HomeRetryClickListener implements View.OnClickListener {
    final MainHomeFragment fragment;

    HomeRetryClickListener(MainHomeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View view) {
        // Retry reloads through refreshAll but does not start HomeRefreshTask, unlike
        // pull-to-refresh.
        fragment.refreshAll();
    }
}
