/*
 * Receives an indexed URL tap from a MoreContent list and forwards it as a click record under code
 * 5, tagged with the block the activity currently reports.
 */
package com.garretra.main.activity;

import com.garretra.common.message.HandlerMessage;
import com.garretra.main.listener.TextCallback;
import com.garretra.main.vo.HomeItemClickVO;

/**
 * MoreContent Item 点击事件
 */
class MoreContentItemListener implements TextCallback {
	final MoreContentActivity activity;

	MoreContentItemListener(MoreContentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Un-indexed taps are ignored; only onTextIndexed forwards anything.
	 */
	@Override
	public void onText(String url) {
	}

	@Override
	public void onTextIndexed(String url, int index) {
		int block = activity.getClickBlock();
		HomeItemClickVO vo = new HomeItemClickVO(url, block, index);
		HandlerMessage.of(5).setObj(vo)
				.sendTo(activity.messageHandler);
	}

}
