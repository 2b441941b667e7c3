/*
 * Click handler that closes the screen it was created with by calling finish on it.
 */
package com.garretra.active.activity;

import android.view.View;

class PCLaoBiCloseListener implements View.OnClickListener {

    private final ActivePCLaoBiActivity activity;

    PCLaoBiCloseListener(ActivePCLaoBiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
