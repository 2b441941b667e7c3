package com.garretra.main.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * MoreContent Refresh 事件
 */
class MoreContentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final MoreContentActivity activity;

	MoreContentRefreshListener(MoreContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A new RefreshTask is made on each refresh because an AsyncTask instance can run only
		// once.
		activity.fetchContent();
		activity.new RefreshTask().execute();
	}

}
