/*
 * Click handler that starts the identity screen's edit check only when no waiting dialog is
 * showing and DialogUtils.isFastClick5 does not report a rapid repeat click.
 */
package com.garretra.active.activity;

import android.view.View;

import com.garretra.common.util.DialogUtils;

class ModifyIdentityClickListener implements View.OnClickListener {

    private final ActiveModifyIdentityActivity activity;

    ModifyIdentityClickListener(ActiveModifyIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ((activity.waitingDialog == null || !activity.waitingDialog.isShowing()) && !DialogUtils.isFastClick5()) {
            activity.checkEditable();
        }
    }

}
