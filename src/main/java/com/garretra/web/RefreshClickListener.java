/*
 * Handles the footer refresh button by loading currentUrl again; when no URL is set, nothing loads
 * and no event is logged.
 */
package com.garretra.web;

import android.view.View;

import com.garretra.common.util.StringUtils;

class RefreshClickListener implements View.OnClickListener {
    final WebActivity activity;

    RefreshClickListener(WebActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(StringUtils.isNotEmpty(this.activity.currentUrl)){
            this.activity.webView.loadUrl(this.activity.currentUrl);
            this.activity.analytics.eventAnalysisParameter("WebActivity", "Web网页_刷新_按钮_被电击");
        }
    }
}
