/*
 * Click handler that runs the sex screen's edit check only when no waiting dialog is showing and
 * DialogUtils.isFastClick3 does not flag a rapid repeat click.
 */
package com.garretra.active.activity;

import android.view.View;

import com.garretra.common.util.DialogUtils;

class ModifySexClickListener implements View.OnClickListener {

    private final ActiveModifySexActivity activity;

    ModifySexClickListener(ActiveModifySexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ((activity.waitingDialog == null || !activity.waitingDialog.isShowing()) && !DialogUtils.isFastClick3()) {
            activity.checkEditable();
        }
    }

}
