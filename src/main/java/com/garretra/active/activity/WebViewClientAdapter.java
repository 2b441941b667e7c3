/*
 * WebViewClient for ActiveWebActivity. Returning false from shouldOverrideUrlLoading makes the
 * WebView load each requested URL itself, and the page-finished hook does nothing.
 */
package com.garretra.active.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewClientAdapter extends WebViewClient
{
    final ActiveWebActivity webActivity;
    
    WebViewClientAdapter(ActiveWebActivity webActivity)
    {
        this.webActivity = webActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
    }
}
