/*
 * Positive button of the history delete dialog: it deletes the long-pressed entry from storage by
 * URL, then from the activity's in-memory list, and refreshes the adapter so the list view
 * matches.
 */
package com.garretra.setting.activity;

import android.content.DialogInterface;

import com.garretra.web.storage.HistoryDao;
import com.garretra.web.vo.WebHistoryVO;

import java.util.ArrayList;
import java.util.List;

class HistoryDeleteConfirmListener implements DialogInterface.OnClickListener{
	
	final HistoryItemLongClickListener parent;
	private final int position;
	
	HistoryDeleteConfirmListener(HistoryItemLongClickListener parent, int position){
		this.parent = parent;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		List<WebHistoryVO> list = new ArrayList<WebHistoryVO>();
		WebHistoryVO vo = parent.activity.histories.get(position);
		list.add(vo);
		HistoryDao.deleteHistory(vo.getUrl());
		// removeAll drops every element equal to vo, not only the one at position.
		parent.activity.histories.removeAll(list);
		parent.activity.adapter.notifyDataSetChanged();
	}

}
