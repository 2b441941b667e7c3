/*
 * On each pull, loads the next news page while fragment.page is 9 or below. From page 10 on, it
 * only shows the msg_last toast.
 */
package com.garretra.main.fragment;

import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.garretra.R;

/** 新闻频道下拉刷新 */
class NewsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MainNewsFragment fragment;

    NewsRefreshListener(MainNewsFragment f) {
        this.fragment = f;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // page grows only when NewsListCallback receives items, so pulls that fail do not use up
        // this limit.
        if (fragment.page <= 9) {
            fragment.loadNews();
        } else {
            Toast.makeText(fragment.getActivity(), R.string.msg_last, Toast.LENGTH_SHORT).show();
        }
        // The analytics event and NewsRefreshTask run on every pull, even when no load took place.
        fragment.passParameter.eventAnalysisParameter("MainActivity.MainNewsFragment", "新闻_频道_加载更多");

        fragment.new NewsRefreshTask().execute();
    }
}
