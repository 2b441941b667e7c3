/*
 * Handles the footer forward button: it moves the shared WebView forward when it can and always
 * logs the click.
 */
package com.garretra.web;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final WebActivity activity;

    ForwardClickListener(WebActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.webView.canGoForward()) {
            this.activity.webView.goForward();
        }
        this.activity.analytics.eventAnalysisParameter("WebActivity", "Web网页_前进_按钮_被点击");
    }
}
