/*
 * Sends a click record for a tapped site in the more-sites list, using the block fixed at
 * construction, and logs the tap with its one-based row number.
 */
package com.garretra.main.activity;

import android.view.View;
import android.widget.AdapterView;

import com.garretra.common.message.HandlerMessage;
import com.garretra.main.vo.HomeItemClickVO;
import com.garretra.main.vo.MingzhanVO;

class MoreZhanItemClickListener implements AdapterView.OnItemClickListener {

	final MoreZhanActivity activity;
	private final int clickBlock;

	MoreZhanItemClickListener(MoreZhanActivity activity, int clickBlock) {
		this.activity = activity;
		this.clickBlock = clickBlock;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		MingzhanVO zhanVO = activity.adapter.getMingzhanItems().get(position);
		// The index joins position and activity.row as text before parsing, so position 3 with row
		// 2 gives 32, not 5.
		HomeItemClickVO vo = new HomeItemClickVO(zhanVO.getSiteurl(), clickBlock,
				Integer.parseInt(position + "" + activity.row));
		HandlerMessage.of(5).setObj(vo).sendTo(activity.messageHandler);

		/* 首页_底部版块(下层)_蓝字_更多网址 */
		activity.analytics.eventAnalysisParameter("MoreZhanActivity", "首页_底部版块(下层)_蓝字_更多网址_页面_第" + (position + 1)
				+ "个条目被点击");
	}
}
