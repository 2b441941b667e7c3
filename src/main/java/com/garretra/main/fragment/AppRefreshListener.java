/*
 * On a pull-to-refresh gesture, starts a new app load, logs a load-more analytics event and then
 * starts the fragment's AppRefreshTask.
 */
package com.garretra.main.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AppRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MainAppFragment appFragment;

    AppRefreshListener(MainAppFragment mainAppFragment) {
        this.appFragment = mainAppFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        appFragment.loadApps();
        appFragment.passParameter.eventAnalysisParameter("MainActivity.MainAppFragment", "应用_频道_加载更多");
        // A new task object is needed on each pull, since an AsyncTask instance can be executed
        // only once.
        appFragment.new AppRefreshTask().execute();
    }
}
