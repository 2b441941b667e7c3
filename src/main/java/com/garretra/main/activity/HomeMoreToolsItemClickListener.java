/*
 * Turns a tap on a more-tools list row into a click record for the activity's message handler
 * under code 5, and logs the tap with its one-based row number.
 */
package com.garretra.main.activity;

import android.view.View;
import android.widget.AdapterView;

import com.garretra.common.message.HandlerMessage;
import com.garretra.main.vo.HomeItemClickVO;
import com.garretra.main.vo.HomeNewsItemVO;

class HomeMoreToolsItemClickListener implements AdapterView.OnItemClickListener {

	final HomeMoreToolsActivity activity;

	HomeMoreToolsItemClickListener(HomeMoreToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HomeNewsItemVO item = activity.adapter.getNewsItems().get(position);
		// The block is fixed at 4 and the index is offset by 1000, so the third row (position 2)
		// gives index 1002.
		HomeItemClickVO vo = new HomeItemClickVO(item.getUrl(), 4,
				position + 1000);
		HandlerMessage.of(5).setObj(vo).sendTo(activity.messageHandler);
		/* 工具_查看更多 */
		activity.analytics.eventAnalysisParameter("HomeMoreToolsActivity", "首页_工具_查看更多_页面_第"
				+ (position + 1) + "个条目被点击");
	}
}
