/*
 * Opens a tapped history entry in WebActivity, passing its URL under the extra key "url", after
 * logging the tap to analytics.
 */
package com.garretra.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garretra.web.WebActivity;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	
	final SettingHistoryActivity activity;

	HistoryItemClickListener(SettingHistoryActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The logged position is 1-based, so the first row reports 1.
		activity.analytics.eventAnalysisParameter(
				"SettingHistoryActivity",
				"浏览历史_点击_条目_位置：" + (position + 1));

		Intent intent = new Intent();
		intent.setClass(activity, WebActivity.class);
		intent.putExtra("url", activity.histories.get(position).getUrl());
		activity.startActivityWithAnim(intent);
	}
	
	

}
