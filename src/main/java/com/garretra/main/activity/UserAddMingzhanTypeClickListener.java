/*
 * Handles a tap on a type: highlights that row, then stores its position in selectedTypeIndex
 * before calling loadSites, which reads that index to choose the request.
 */
package com.garretra.main.activity;

import android.view.View;
import android.widget.AdapterView;

class UserAddMingzhanTypeClickListener implements AdapterView.OnItemClickListener {

	final UserAddMingzhanActivity activity;

	UserAddMingzhanTypeClickListener(UserAddMingzhanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.typeAdapter.setSelectedPosition(position);
		activity.typeAdapter.notifyDataSetChanged();
		// 0位置：分组为我的网址，其他：加载相应分组网址，默认收藏
		activity.selectedTypeIndex = position;
		// 刷新列表
		activity.loadSites();
	}
}
