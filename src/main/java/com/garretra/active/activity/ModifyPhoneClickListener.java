/*
 * Click handler that starts the phone screen's edit check only when no waiting dialog is showing
 * and DialogUtils.isFastClick4 does not report a rapid repeat click.
 */
package com.garretra.active.activity;

import android.view.View;

import com.garretra.common.util.DialogUtils;

class ModifyPhoneClickListener implements View.OnClickListener {

    private final ActiveModifyPhoneNumberActivity activity;

    ModifyPhoneClickListener(ActiveModifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ((activity.waitingDialog == null || !activity.waitingDialog.isShowing()) && !DialogUtils.isFastClick4()) {
            activity.checkEditable();
        }
    }

}
