/*
 * Positive button of the clear-cache dialog. It dismisses the dialog, deletes everything in the
 * network GET cache, marks the settings screen's result OK with islogin false, and shows a long
 * toast.
 */
package com.garretra.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.cache.NetGetSqliteCache;

class ClearCacheConfirmListener implements DialogInterface.OnClickListener {

	final ClearCacheListener clearCacheListener;

	ClearCacheConfirmListener(ClearCacheListener clearCacheListener) {
		this.clearCacheListener = clearCacheListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		NetGetSqliteCache.deleteAll();
		Intent intent = new Intent().putExtra("islogin", false);
		// setResult only records the result; it reaches the launching activity when
		// SettingActivity finishes.
		clearCacheListener.activity.setResult(Activity.RESULT_OK, intent);
		Toast.makeText(
				clearCacheListener.activity,
				clearCacheListener.activity.getResources().getString(
						R.string.cache_cleared), Toast.LENGTH_LONG).show();
	}

}
