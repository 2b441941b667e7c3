package com.garretra.main.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** 阅读频道下拉刷新加载 */
class ReadRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MainReadFragment fragment;

    ReadRefreshListener(MainReadFragment f) {
        this.fragment = f;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Each pull calls loadBooks and also starts a new BookRefreshTask. There is no page cap
        // here.
        fragment.loadBooks();
        fragment.passParameter.eventAnalysisParameter("MainActivityReadFragment", "阅读_频道_加载更多：");
        fragment.new BookRefreshTask().execute();
    }
}
