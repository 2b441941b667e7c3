/*
 * Drives pull-to-refresh on the home ScrollView by reloading all home data through the fragment
 * and running a refresh task.
 */
package com.garretra.main.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 首页ScrollView下拉刷新监听器。
 */
class HomeScrollRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final MainHomeFragment fragment;

    HomeScrollRefreshListener(MainHomeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Every pull calls refreshAll and also starts a new HomeRefreshTask.
        fragment.refreshAll();
        // HomeRefreshTask is an inner class of the fragment, so it has to be constructed through
        // the fragment instance.
        fragment.new HomeRefreshTask().execute();
    }
}
