/*
 * Handles the "go" button: it turns the search box text into a URL, loads it, hides the soft
 * keyboard and logs the click.
 */
package com.garretra.web;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garretra.common.util.StringUtils;

class SearchClickListener implements View.OnClickListener {
    final WebActivity activity;

    SearchClickListener(WebActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String url = this.activity.searchEdit.getText().toString().trim();

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            this.activity.currentUrl = "http://" + url;
        }else{
            this.activity.currentUrl = url;
        }
        if(StringUtils.isNotEmpty(url)){
            this.activity.webView.loadUrl(this.activity.currentUrl);
        }
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()){
            // Hides the keyboard if it is shown; a hidden keyboard stays hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        this.activity.analytics.eventAnalysisParameter("WebActivity", "Web网页_搜索（前往）_按钮_被电击");
    }
}
