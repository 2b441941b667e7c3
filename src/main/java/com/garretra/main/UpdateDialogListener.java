/*
 * Reacts to update-dialog button clicks: status 5 shows the "connecting" string as a toast, and
 * every other status is ignored.
 */
package com.garretra.main;

import android.widget.Toast;

import com.garretra.R;
import com.umeng.update.UmengDialogButtonListener;

class UpdateDialogListener implements UmengDialogButtonListener {

    final MainActivity activity;
    UpdateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int status) {
        switch (status) {
            case 5:
                Toast.makeText(activity, R.string.connecting, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
