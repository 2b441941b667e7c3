/*
 * Shows a single WebView page with a search bar and a footer of back, forward, home, favorite and
 * refresh buttons. onCreate binds the views, then wires the WebView clients, the search and footer
 * listeners and the download listener. It loads the URL passed in the "url" intent extra. The
 * package-private fields currentUrl, pageTitle, userId, webView, searchEdit, favoriteIcon and
 * analytics form shared state, which the listener classes and PageWebViewClient read and write
 * directly. Page entry and exit are reported to two analytics services in onResume and onPause.
 */
package com.garretra.web;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.KeyBoardUtil;
import com.garretra.common.util.StringUtils;
import com.garretra.common.view.ClearEditText;
import com.garretra.web.storage.FavoritesDao;
import com.garretra.web.view.WebViewEx;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import symeto.appdataanalysis.entity.PassParameter;

public class WebActivity extends BaseActivity {

	@FieldBinding(value = R.id.web_topbar)
	private LinearLayout topBar;
	
	@FieldBinding(value = R.id.web_progressbar)
	private ProgressBar progressBar;

	@FieldBinding(value = R.id.web_webview)
	WebViewEx webView;

	@FieldBinding(value = R.id.web_edittxt_searchtxt)
	ClearEditText searchEdit;

	@FieldBinding(value = R.id.web_btn_search)
	private Button searchButton;

	@FieldBinding(value = R.id.web_footerbar_btn1)
	private LinearLayout backButton;

	@FieldBinding(value = R.id.web_footerbar_btn2)
	private LinearLayout forwardButton;

	@FieldBinding(value = R.id.web_footerbar_btn3)
	private LinearLayout homeButton;

	@FieldBinding(value = R.id.web_footerbar_btn4_LL)
	private LinearLayout favoriteLayout;

	@FieldBinding(value = R.id.web_footerbar_btn4)
	ImageView favoriteIcon;

	@FieldBinding(value = R.id.web_footerbar_btn5)
	private LinearLayout refreshButton;

	/**
	 * Last requested or started URL, written by loadIntentUrl, SearchClickListener and
	 * PageWebViewClient and read by the favorite and refresh handlers; the empty default is what
	 * those handlers test for.
	 */
	String currentUrl = "";
	/**
	 * Set only when a page finishes loading, so it is null until then; the DAOs store the URL as
	 * the title when it is empty.
	 */
	String pageTitle;
	/**
	 * Filled from the login state on each page start; it stays empty while no user is logged in.
	 */
	String userId = "";

	/**
	 * Created in initComponents during onCreate, before onResume and before any click handler can
	 * use it.
	 */
	PassParameter analytics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_activity);

		// The FieldBinding annotations name ids from the layout set just above, so binding has to
		// come after setContentView and before any field is used.
		InjectUtil.injectView(this);

		initMessageHandler(this);

		// 初始化参数
		initComponents();
	}
	/**
	 * The order matters. The WebView clients must be installed before the intent URL loads, so the
	 * first page also updates the URL bar and history. The footer setup runs after that load is
	 * requested, so the first icon check sees the intent URL.
	 */
	private void initComponents() {
		analytics = new PassParameter(this);

		setupWebView();

		setupSearchButton();

		loadIntentUrl();

		setupFooterButtons();

		setupDownloadListener();

	}
	/**
	 * With no "url" extra, the WebView stays blank and currentUrl remains empty.
	 */
	private void loadIntentUrl() {
		String url = getIntent().getStringExtra("url");
		if(StringUtils.isNotEmpty(url)){
			currentUrl = url;
			searchEdit.setText(currentUrl);

			webView.loadUrl(currentUrl);
		}
	}
	private void setupDownloadListener() {
		webView.setDownloadListener(new DownloadHandler(this));
	}

	/************************************ 检测页面启动 begin *****************************/

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		analytics.entryPageParameter("WebActivity", "Web网页_进入");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		analytics.exitPageParameter("WebActivity", "Web网页_退出");
	}

	/************************************ 检测页面启动 end   *****************************/


	private void setupSearchButton() {
		searchButton.setOnClickListener(new SearchClickListener(this));

	}

	private void setupFooterButtons() {
		backButton.setOnClickListener(new BackClickListener(this));
		forwardButton.setOnClickListener(new ForwardClickListener(this));
		homeButton.setOnClickListener(new HomeClickListener(this));

		// Sets the star icon from whether currentUrl is already stored as a favorite;
		// PageWebViewClient calls this again on every page start.
		updateFavoriteIcon();
		favoriteLayout.setOnClickListener(new FavoriteClickListener(this));
		refreshButton.setOnClickListener(new RefreshClickListener(this));

	}

	/**
	 * The lookup ignores the user id, so a URL saved by any user shows as a favorite.
	 */
	final void updateFavoriteIcon(){
		Boolean isFavorite = FavoritesDao.isFavorite(currentUrl);
		if(isFavorite){
			favoriteIcon.setBackgroundResource(R.drawable.bt_4_c);

		}else{
			favoriteIcon.setBackgroundResource(R.drawable.bt_4);
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is hidden before destroy() releases it.
		webView.setVisibility(View.GONE);
		webView.destroy();
	}

	/**
	 * 加载并运行webview
	 */
    private void setupWebView(){
    	WebSettings webSettings = webView .getSettings();
		webSettings.setSupportZoom(true);//设置支持缩放
		webSettings.setJavaScriptEnabled(true);//支持javascript脚本
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置是否支持js打开窗口
		webSettings.setBuiltInZoomControls(true);// 设置支持缩放按钮
		webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
		webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

		webView.getSettings().setBuiltInZoomControls(true);

		// LOAD_DEFAULT uses cached content when it is valid and fetches from the network
		// otherwise.
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		//设置缓存路径
		webView.getSettings().setAppCachePath(getCachePath());

		ProgressChromeClient progressChromeClient = new ProgressChromeClient(progressBar);
		webView.setWebChromeClient(progressChromeClient);
    	webView.setWebViewClient(new PageWebViewClient(this));
    }

	/**
	 * Builds the app-cache directory under the external storage root. In the fallback branch it
	 * picks the last entry in the root's parent folder whose name is "sdcard" (ignoring case) or
	 * does not contain "sdcard" at all, and defaults to /mnt/sdcard-ext.
	 */
	public String getCachePath() {
		String sdPath = "";
		String sdCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
		if(sdCardRoot != null){
			sdPath =  sdCardRoot + "/123lao/cache/";
		}else{
			File sdCardRootFile=Environment.getExternalStorageDirectory().getParentFile();
			if(sdCardRootFile.isDirectory()){
				File[] files=sdCardRootFile.listFiles();
				String sdcardPath="/mnt/sdcard-ext";
				for (File file : files) {
					if(file.getName().equalsIgnoreCase("sdcard") || !file.getName().contains("sdcard")){
						sdcardPath=file.getPath();
					}
				}
				sdPath = sdcardPath + "/123lao/cache/";
			}else{
				sdPath = "/mnt/sdcard-ext" + "/123lao/cache/";
			}
		}
		return sdPath;
	}

	/**
	 * 重绘进度条
	 *
	 */
	private class ProgressChromeClient extends WebChromeClient {
		/**
		 * Mirrors load progress onto the top progress bar.
		 */
		ProgressBar progressBar = null;

		public ProgressChromeClient(ProgressBar pb) {
			progressBar = pb;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100 the bar hides. Any lower value shows it again, so when a new page starts
			// after the last one finished, a progress of 10 makes the bar visible with 10 filled.
			if (newProgress == 100) {
				// 隐藏进度条
				progressBar.setVisibility(View.GONE);
			} else {
				if (progressBar.getVisibility() == View.GONE)
					progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}


	// 按下时若需要则隐藏软键盘
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On a finger down, the keyboard is hidden when KeyBoardUtil decides the touch falls
		// outside the focused input; the event is then dispatched normally.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (KeyBoardUtil.isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}

		// Other actions take the default route: the window gets the event first, and onTouchEvent
		// handles it only if nothing consumed it.
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}
}
