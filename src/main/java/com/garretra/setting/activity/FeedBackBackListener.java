/*
 * Back button handler for the feedback screen: a click finishes the FeedBackAcitivity it holds.
 */
package com.garretra.setting.activity;

import android.view.View;

class FeedBackBackListener implements View.OnClickListener {

    final FeedBackAcitivity activity;

    FeedBackBackListener(FeedBackAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
