/*
 * Handles Umeng's answer to the manual check started by CheckUpdateListener, by status code. On an
 * update it shows the update dialog and finishes the settings screen. It toasts that the app is
 * current only while the activity's updating flag is set. On a timeout it toasts that notice.
 */
package com.garretra.setting;

import android.widget.Toast;

import com.garretra.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResultListener implements UmengUpdateListener {

	final CheckUpdateListener checkUpdateListener;

	UpdateResultListener(CheckUpdateListener checkUpdateListener) {
		this.checkUpdateListener = checkUpdateListener;
	}

	@Override
	public void onUpdateReturned(int statusCode,
			UpdateResponse updateinfo) {
		switch (statusCode) {
		case 0: // has update
			UmengUpdateAgent.showUpdateDialog(checkUpdateListener.activity,
					updateinfo);
			checkUpdateListener.activity.finish();
			break;
		case 1: // has no update
			// The flag limits the up-to-date toast to once per click; clearing it keeps later
			// results of this listener silent.
			if (checkUpdateListener.activity.updating) {
				Toast.makeText(checkUpdateListener.activity, R.string.is_new,
						Toast.LENGTH_SHORT).show();
				checkUpdateListener.activity.updating = false;
			}
			break;
		case 3: // time out
			Toast.makeText(checkUpdateListener.activity,
					R.string.link_is_out_time, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}

	}

}
