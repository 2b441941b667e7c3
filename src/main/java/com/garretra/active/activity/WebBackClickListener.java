/*
 * Back button listener for ActiveWebActivity. It steps back through the WebView's history while
 * canGoBack is true, and finishes the activity only when no earlier page remains.
 */
package com.garretra.active.activity;

import android.view.View;

class WebBackClickListener implements android.view.View.OnClickListener
{
    final ActiveWebActivity webActivity;
    
    WebBackClickListener(ActiveWebActivity webActivity)
    {
        this.webActivity = webActivity;
    }

    @Override
    public void onClick(View view)
    {
        if(webActivity.webView.canGoBack())
            webActivity.webView.goBack();
        else
            webActivity.finish();
    }
}
