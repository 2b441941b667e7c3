/*
 * Handles the footer back button: it steps the shared WebView back one page, or closes the
 * activity when there is no history, and then logs an analytics event.
 */
package com.garretra.web;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final WebActivity activity;

    BackClickListener(WebActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.webView.canGoBack()) {
            this.activity.webView.goBack();
        } else {
            this.activity.finish();
        }
        this.activity.analytics.eventAnalysisParameter("WebActivity", "Web网页_返回_按钮_被电击");
    }
}
