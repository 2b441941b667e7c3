/*
 * Handles the footer home button by closing the activity; finish() only schedules the close, so
 * the analytics call after it still runs.
 */
package com.garretra.web;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final WebActivity activity;

    HomeClickListener(WebActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        this.activity.finish();
        this.activity.analytics.eventAnalysisParameter("WebActivity", "Web网页_主页（小房子）_按钮_被点击");
    }
}
