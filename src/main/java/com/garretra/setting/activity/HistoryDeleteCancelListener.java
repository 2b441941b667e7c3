/*
 * Negative button of the history delete dialog built by HistoryItemLongClickListener; it dismisses
 * the dialog and leaves the history list unchanged.
 */
package com.garretra.setting.activity;

import android.content.DialogInterface;

class HistoryDeleteCancelListener implements DialogInterface.OnClickListener{
	
	final HistoryItemLongClickListener parent;
	
	HistoryDeleteCancelListener(HistoryItemLongClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
