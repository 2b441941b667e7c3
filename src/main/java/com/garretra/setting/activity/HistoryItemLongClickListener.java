/*
 * A long press on a history row logs it and asks for confirmation; the dialog's positive button
 * deletes that row through HistoryDeleteConfirmListener, and its negative button just closes the
 * dialog.
 */
package com.garretra.setting.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.garretra.R;

class HistoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final SettingHistoryActivity activity;

	HistoryItemLongClickListener(SettingHistoryActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.analytics.eventAnalysisParameter(
				"SettingHistoryActivity",
				"浏览历史_点击_条目删除_位置：" + (position + 1));

		AlertDialog.Builder builder = new AlertDialog.Builder(
				activity);
		builder.setMessage(R.string.enter_delete);
		builder.setPositiveButton(R.string.enter,
				new HistoryDeleteConfirmListener(this, position));
		builder.setNegativeButton(R.string.cancel,
				new HistoryDeleteCancelListener(this));
		builder.show();
		
		// Returning true consumes the long press, so the item click that opens the page does not
		// also fire.
		return true;
	}
	
	

}
