/*
 * Negative button of the clear-cache dialog built by ClearCacheListener. It only dismisses the
 * dialog and leaves the cache untouched.
 */
package com.garretra.setting;

import android.content.DialogInterface;

class ClearCacheCancelListener implements DialogInterface.OnClickListener {

	final ClearCacheListener clearCacheListener;

	ClearCacheCancelListener(ClearCacheListener clearCacheListener) {
		this.clearCacheListener = clearCacheListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
