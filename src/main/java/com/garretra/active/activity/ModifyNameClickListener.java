/*
 * Click handler that runs the name screen's edit check only when no waiting dialog is showing and
 * DialogUtils.isFastClick2 does not flag a rapid repeat click.
 */
package com.garretra.active.activity;

import android.view.View;

import com.garretra.common.util.DialogUtils;

class ModifyNameClickListener implements View.OnClickListener {

    private final ActiveModifyNameActivity activity;

    ModifyNameClickListener(ActiveModifyNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ((activity.waitingDialog == null || !activity.waitingDialog.isShowing()) && !DialogUtils.isFastClick2()) {
            activity.checkEditable();
        }
    }

}
