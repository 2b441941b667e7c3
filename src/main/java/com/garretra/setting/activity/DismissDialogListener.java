/*
 * Dialog button handler that dismisses its dialog whichever button fires, holding a reference to
 * the creating HistoryDeleteAllListener.
 */
package com.garretra.setting.activity;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener{
	
	final HistoryDeleteAllListener host;
	
	DismissDialogListener(HistoryDeleteAllListener host){
		this.host = host;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
