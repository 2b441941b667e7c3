/*
 * Handles a click on the clear-cache entry by logging the event and showing a confirmation dialog.
 * The deletion happens only in ClearCacheConfirmListener, and cancelling goes to
 * ClearCacheCancelListener. Both are given this listener so they can reach the activity through
 * it.
 */
package com.garretra.setting;

import android.app.AlertDialog;
import android.view.View;

import com.garretra.R;

class ClearCacheListener implements View.OnClickListener {

	final SettingActivity activity;

	ClearCacheListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.statParameter.eventAnalysisParameter("SettingActivity",
				"点击_清除缓存");
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(activity.getResources().getString(
				R.string.sure_you_remove_cached));
		builder.setPositiveButton(activity.getResources().getString(
				R.string.confirm), new ClearCacheConfirmListener(this));
		builder.setNegativeButton(activity.getResources().getString(
				R.string.cancel), new ClearCacheCancelListener(this));
		builder.show();

	}

}
