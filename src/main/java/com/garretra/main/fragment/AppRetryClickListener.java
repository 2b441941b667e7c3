/*
 * Retry button handler for the app channel: a click reloads the app list through the fragment.
 */
package com.garretra.main.fragment;

import android.view.View;

class AppRetryClickListener implements View.OnClickListener {
    final MainAppFragment appFragment;

    AppRetryClickListener(MainAppFragment mainAppFragment) {
        this.appFragment = mainAppFragment;
    }

    public void onClick(View view) {
        this.appFragment.loadApps();
    }
}
