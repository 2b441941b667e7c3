/*
 * Shows a web page inside the app in a WebViewEx, with a title, a close control and a progress
 * bar. The page URL comes from the intent's url extra, which ActiveCenterLinkListener supplies.
 * When the country code equals "110", it also sends a click-count GET request built from the
 * intent's active bundle. ProgressChromeClient keeps the progress bar in step with loading and
 * hides it when loading completes.
 */
package com.garretra.active.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.api.ApiUrls;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetNativeRequest;
import com.garretra.common.util.InjectUtil;
import com.garretra.web.view.WebViewEx;

/**
 * <p>活动网页显示内置窗口
 */
public class ActiveWebActivity extends BaseActivity
{

    /**
     * 标题
     */
    @FieldBinding(R.id.titleTextViewName)
    TextView titleText;
    
    /**
     * 关闭
     */
    @FieldBinding(R.id.returnButtonBig)
    LinearLayout returnLayout;

    @FieldBinding(R.id.web_progressbar)
    private ProgressBar progressBar;

    @FieldBinding(R.id.web_webview)
    WebViewEx webView;

    // 网页取出
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.active_web_activity);
        InjectUtil.injectView(this);

        this.initMessageHandler(this);
        // init runs after injection because every step in it uses the bound views.
        this.init();
    }
    
    
    @Override
    public void onBackPressed()
    {
    	super.onBackPressed();
    	finish();
    }

    /**
     * <p>初始化窗口
     */
    private void init() {
        //设置标题
        setupTitle();
        //配置
        configureWebView();
        
        //导入路径
        loadUrl();
        
        // Only this country code sends the click-count request; other country codes skip it.
        if(LocaleConfig.getCountryCode().equals("110"))
        	requestActiveData();
        	
    }


    public void setupTitle()
    {
        titleText.setText("获捞币赢大奖");
        
        returnLayout.setOnClickListener(new WebBackClickListener(this));
        
    }

    private void loadUrl()
    {
        this.url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }
    
    private void requestActiveData()
    {
    	// Without an active bundle no request is sent. Bundle.getInt returns 0 for absent keys, so
    	// a missing module or position counts as 0.
    	Bundle actBundle = getIntent().getBundleExtra("active");
    	if(actBundle != null)
    	{
    		int module = actBundle.getInt("module");
    		int position = actBundle.getInt("position");
    		
    		// Module 1 entries with a position above 22 are not reported.
    		if(module == 1 && position > 22)
    			return;
    		
    		NetGetNativeRequest request = new NetGetNativeRequest(ApiUrls.appClickUrl);
    		// ufaceKey is phone followed by the module number, so module 2 sends phone2, and useq
    		// carries the position as text, so 5 becomes "5".
    		request.add("ufaceKey","phone" + (module));
    		request.add("useq", position + "");
    		Net.get(request, new WebClickCountCallback(this));
    	
    	}
    }

  
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.setVisibility(View.GONE);
    }

    /**
     * 配置网页显示插件
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        webView.getSettings().setSupportZoom(true); // 支持缩放

        webView.getSettings().setBuiltInZoomControls(true); // 设置内置缩放控件
        webView.getSettings().setJavaScriptEnabled(true); // 支持执行Javascript代码

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存,LOAD_CACHE_ELSE_NETWORK为使用缓存

        // A wide viewport together with overview mode lets pages lay out at their declared width
        // and open zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // The progress bar is handed over at configure time, so injection must already have filled
        // progressBar.
        ProgressChromeClient chromeClient = new ProgressChromeClient(this.progressBar);

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebViewClientAdapter(this));
    }

    /**
     * WebChrome客户端扩展
     */
    private class ProgressChromeClient extends WebChromeClient {
        ProgressBar progressBar = null;
        public ProgressChromeClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again if it was hidden and sets
            // the value, so a later load after completion still shows progress.
            if(newProgress == 100)
                progressBar.setVisibility(View.GONE);
            else
            {
                if(progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }

            super.onProgressChanged(view, newProgress);
        }
    }


}
