package com.garretra.active.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class JiangJinRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>{
	final ActiveJiangJinActivity jiangJinActivity;
	
	JiangJinRefreshListener(ActiveJiangJinActivity jiangJinActivity){
		this.jiangJinActivity = jiangJinActivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull refresh reloads the prize list and also starts a new RefreshTask on
		// each pull.
		jiangJinActivity.requestPrizeList();
		jiangJinActivity.new RefreshTask().execute(new Void[0]);
	}
}
