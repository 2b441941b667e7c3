/*
 * In-app browser for the URL passed as the "url" intent extra. setUp configures the web view,
 * wires the address-bar button, loads the initial URL into both the edit box and the view, then
 * wires the footer buttons. currentUrl is shared state: SearchClickListener replaces it and
 * WebReloadClickListener reloads it. webView and searchEdit are package-visible so the listener
 * classes can reach them. The app cache path comes from getCachePath, which prefers external
 * storage.
 */
package com.garretra.regist.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.view.ClearEditText;
import com.garretra.web.view.WebViewEx;

import java.io.File;

public class RegistWebActivity extends BaseActivity {
	@FieldBinding(value=R.id.web_topbar)
	private LinearLayout topBar;
	@FieldBinding(value=R.id.web_progressbar)
	private ProgressBar progressBar;
	
	/**
	 * Package-visible because SearchClickListener, WebBackClickListener and WebReloadClickListener
	 * drive it directly.
	 */
	@FieldBinding(value=R.id.web_webview)
	WebViewEx webView;
	@FieldBinding(value=R.id.web_edittxt_searchtxt)
	ClearEditText searchEdit;
	@FieldBinding(value=R.id.web_btn_search)
	private Button searchButton;
	
	
	private String baseUrl;
	/**
	 * Holds the last address requested, either the intent extra or the typed input, not the page
	 * the web view has navigated to since.
	 */
	String currentUrl;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.regist_web_activity);
		InjectUtil.injectView(this);
		initMessageHandler(this);
		setUp();
	}

	private void setUp() {
		// Configuration runs before loadInitialUrl, so the first page already loads with
		// JavaScript, the cache settings and both clients in place.
		configureWebView();
		setSearchListener();
		loadInitialUrl();
		setFooterListeners();
	}

	private void loadInitialUrl() {
		currentUrl = getIntent().getStringExtra("url");
		// The address bar is set to the same string as the load, so it starts out showing the
		// initial URL.
		searchEdit.setText(currentUrl);
		webView.loadUrl(currentUrl);
	}

	private void setSearchListener() {
		searchButton.setOnClickListener(new SearchClickListener(this));
	}
	private void setFooterListeners() {
		((TextView)findView(R.id.web_footerbar_btn1)).setOnClickListener(new WebBackClickListener(this));
		((TextView)findView(R.id.web_footerbar_btn5)).setOnClickListener(new WebReloadClickListener(this));
		
	}	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		webView.setVisibility(View.GONE);
	}

	/**
	 * Turns the load progress into progress-bar updates. Below 100 the bar is made visible and set
	 * to the value; at 100 it is hidden. For example, progress of 30 shows the bar at 30, 100
	 * hides it, and a later load reporting 10 shows it again.
	 */
	private class ProgressChromeClient extends WebChromeClient{
		ProgressBar progressBar = null;
		
		public ProgressChromeClient (ProgressBar progressBar){
			this.progressBar = progressBar;
		}
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (newProgress==100) {
				progressBar.setVisibility(View.GONE);
			}else{
				if(progressBar.getVisibility()==View.GONE){
					progressBar.setVisibility(View.VISIBLE);
				}
				progressBar.setProgress(newProgress);
			}
			
			super.onProgressChanged(view, newProgress);
		}
	}
	
	@SuppressWarnings("deprecation")
	private void configureWebView() {
		
		// Built-in zoom is set on the same WebSettings object that the next lines configure.
		webView.getSettings().setBuiltInZoomControls(true);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// LOAD_DEFAULT lets the web view follow the HTTP cache headers, using cached content when
		// it is still valid.
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// The app cache call is deprecated, which is why the method suppresses deprecation
		// warnings.
		settings.setAppCachePath(getCachePath());
		ProgressChromeClient progressChromeClient = new ProgressChromeClient(progressBar);
		webView.setWebChromeClient(progressChromeClient);
		webView.setWebViewClient(new RegistWebViewClient(this));
	}
	/**
	 * Returns "<external storage>/examplenav/cache/" whenever the external storage path is
	 * non-null. The else branch instead scans the siblings of the external storage directory.
	 */
	public String getCachePath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (path != null) {
            return path + "/examplenav/cache/";
        } else {
            File parentFile = Environment.getExternalStorageDirectory().getParentFile();
            if (parentFile.isDirectory()) {
                File[] files = parentFile.listFiles();
                String filePath = "/mnt/sdcard-ext";
                for (File f : files) {
                    String name = f.getName();
                    // Matches are tested on every entry, so the last one in listing order wins. An
                    // entry matches when its name is exactly "sdcard" in any case, or when it
                    // contains no lowercase "sdcard". For example, sdcard1 then emulated ends with
                    // emulated, and with no match the default /mnt/sdcard-ext stays.
                    if (name.equalsIgnoreCase("sdcard") || !name.contains("sdcard")) {
                        filePath = f.getPath();
                    }
                }
                return filePath + "/examplenav/cache/";
            }
            return "/mnt/sdcard-ext" + "/examplenav/cache/";
        }

    }
	
}
