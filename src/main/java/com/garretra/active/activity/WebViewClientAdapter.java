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
    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        return false;
    }

    @Override
    public void onPageFinished(WebView webview, String s)
    {
    }
}
