/*
 * Tracks page loads in the activity's WebView and keeps WebActivity's shared state in step with
 * them. Each page start updates currentUrl, the search box, the logged-in userId and the favorite
 * icon. Each page finish records the title and adds a history row when it is new.
 */
package com.garretra.web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garretra.common.util.LoginUtil;
import com.garretra.web.storage.HistoryDao;

class PageWebViewClient extends WebViewClient {
    final WebActivity activity;

    PageWebViewClient(WebActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView that the app handled the URL, so any scheme other than
        // http: or https: (for example tel:) is dropped without loading; http(s) URLs return false
        // and load normally.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            return true;
        }

        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url,Bitmap bitmap){

        this.activity.currentUrl = url;
        this.activity.searchEdit.setText(url);

        // When no user is logged in, userId keeps its previous value rather than being cleared.
        if(LoginUtil.isLogin()){
            this.activity.userId=LoginUtil.user.getUserId();
        }
        this.activity.updateFavoriteIcon();
        super.onPageStarted(view, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The page's own title is known only once it has loaded.
        this.activity.pageTitle = view.getTitle();
        Boolean isUrlInHistory = HistoryDao.isUrlInHistory(url);
        Boolean isTitleInHistory = HistoryDao.isTitleInHistory(this.activity.pageTitle);//同title不可重复添加
        // A row is added only if neither the URL nor the title is already stored, so two different
        // URLs with the same title produce just one history entry.
        if(!(isUrlInHistory || isTitleInHistory) ){
            // 存储历史记录
            HistoryDao.addHistory(this.activity.pageTitle,url);
        }
    }

}
