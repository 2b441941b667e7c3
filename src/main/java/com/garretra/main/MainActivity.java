/*
 * Home screen. It binds its views, starts the push and update agents, fills the header (search
 * box, settings, country and language labels) and builds a five-tab pager. Clicks become numbered
 * handler messages sent to messageHandler, and the @MessageBinding methods handle them, mostly by
 * opening other screens with request codes. When the country, language or settings screens return
 * OK, the activity finishes and relaunches, so onCreate rebuilds every locale-dependent view.
 * After a site is added, message 33 asks the home fragment to refresh. Back must be pressed twice
 * within two seconds to quit.
 */
package com.garretra.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garretra.active.activity.ActiveWebActivity;
import com.garretra.MyPushIntentService;
import com.garretra.R;
import com.garretra.active.api.ApiUrls;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseFragementActivity;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.message.MessageClickListener;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.KeyBoardUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.NetWorkUtils;
import com.garretra.common.util.UIUtils;
import com.garretra.common.vo.IndicatorVO;
import com.garretra.country.CountryActivity;
import com.garretra.country.LanguageActivity;
import com.garretra.country.data.LocalDataQuery;
import com.garretra.login.LoginActivity;
import com.garretra.main.activity.UserAddMingzhanActivity;
import com.garretra.main.adapter.MyFragmentPagerAdapter;
import com.garretra.main.fragment.MainAppFragment;
import com.garretra.main.fragment.MainHomeFragment;
import com.garretra.main.fragment.MainNewsFragment;
import com.garretra.main.fragment.MainReadFragment;
import com.garretra.main.fragment.MainShopFragment;
import com.garretra.main.vo.HomeItemClickVO;
import com.garretra.main.vo.ShopItemVO;
import com.garretra.setting.SettingActivity;
import com.garretra.setting.service.FavoriteService;
import com.garretra.web.WebActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import symeto.appdataanalysis.entity.PassParameter;

public class MainActivity extends BaseFragementActivity {

	@FieldBinding(value = R.id.country)
	public TextView countryText;
	@FieldBinding(value = R.id.language)
	public TextView languageText;
	@FieldBinding(value = R.id.country_china)
	public TextView chinaText;
	@FieldBinding(value = R.id.country_waiguo)
	public TextView foreignText;
	@FieldBinding(value = R.id.logo)
	public ImageView logoView;
	@FieldBinding(value = R.id.mainViewPager)
	public ViewPager viewPager;
	@FieldBinding(value = R.id.tabIndicator)
	public TabPageIndicator tabIndicator;
	@FieldBinding(value = R.id.ed_serach)
	public EditText searchInput;
	@FieldBinding(value = R.id.btn_delete)
	public Button clearButton;
	@FieldBinding(value = R.id.search)
	public Button searchButton;
	@FieldBinding(value = R.id.search_logo)
	public TextView searchLogoText;
	@FieldBinding(value = R.id.update_progressbar)
	public ProgressBar progressBar;
	@FieldBinding(value = R.id.seting)
	public TextView settingText;

	/**
	 * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
	 * the first press always shows the toast.
	 */
	private long lastBackTime = 0;
	private List<Fragment> fragments;
	public MainHomeFragment homeFragment;
	MainNewsFragment newsFragment;
	MainReadFragment readFragment;
	MainShopFragment shopFragment;
	MainAppFragment appFragment;
	public boolean newsNeedsLoad = true;
	public boolean readNeedsLoad = true;
	public boolean shopNeedsLoad = true;
	public boolean appNeedsLoad = true;
	public boolean flagFive = true;

	/**
	 * Set by requestUserInfo; it holds the waiting dialog shown while member info loads.
	 */
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		// The annotated fields are filled from the layout set on the line above. initViews uses
		// those fields, so it must come after this.
		InjectUtil.injectView(this);
		statistics = new PassParameter(MainActivity.this);
		initMessageHandler(this);
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(MainActivity.this);
		statistics.entryPageParameter("MainActivity", "主页面_进入");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(MainActivity.this);
		statistics.exitPageParameter("MainActivity", "主页面_退出");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 200, 201 and 202 come from the country, language and settings screens.
		// Each OK result restarts this activity.
		if (requestCode == 201 && resultCode == RESULT_OK) {
			finish();
			startActivity(new Intent(this, MainActivity.class));
		}
		if (requestCode == 200 && resultCode == RESULT_OK) {
			finish();
			startActivity(new Intent(this, MainActivity.class));
		}
		// 设置页面回调
		if (requestCode == 202 && resultCode == RESULT_OK) {
			finish();
			startActivity(new Intent(this, MainActivity.class));
		}
		// 用户添加名展页面
		if (requestCode == 300 && resultCode == RESULT_OK) {
			// Message 33 goes to the home fragment's own handler. Without a fragment, the whole
			// screen is relaunched instead.
			if (homeFragment != null)
				HandlerMessage.of(33).sendTo(homeFragment.obtainHandler());
			else {
				finish();
				startActivity(new Intent(this, MainActivity.class));
			}
		}
		// 登陆成功回调
		if (requestCode == 301 && resultCode == RESULT_OK) {
			// After a login started from the add-site path, message 26 reruns
			// handleAddMingzhanMessage. Now logged in, it opens the add screen with code 300.
			HandlerMessage.of(26).sendTo(messageHandler);
		}
		// Handled the same way as code 300: refresh the home fragment, or relaunch when there is
		// none.
		if (requestCode == 302 && resultCode == RESULT_OK) {
			if (homeFragment != null)
				HandlerMessage.of(33).sendTo(homeFragment.obtainHandler());
			else {
				finish();
				startActivity(new Intent(this, MainActivity.class));
			}
		}
	}

	/**
	 * Push and update are set up first, then the header, the pager, and finally the two locale
	 * labels with their click messages.
	 */
	private void initViews() {
		initPush();
		initHeader();
		initViewPager();
		initLanguageText();
		initCountryText();

	}

	private void initPush() {
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.enable();

		PushAgent.getInstance(MainActivity.this).onAppStart();

		mPushAgent.setPushIntentServiceClass(MyPushIntentService.class);

		PushAgent.getInstance(MainActivity.this).onAppStart();
		// Looks for an app update over Wi-Fi only, with full packages rather than deltas. Download
		// progress goes to progressBar and dialog clicks go to UpdateDialogListener.
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateOnlyWifi(true);
		UmengUpdateAgent.setDeltaUpdate(false);
		UmengUpdateAgent.setDownloadListener(new DownloadProgressListener(this));
		UmengUpdateAgent.setDialogListener(new UpdateDialogListener(this));
	}

	private void initHeader() {
		bindSettingButton();
		updateSearchLogo();
		watchSearchInput();
		bindClearButton();
		bindSearchButton();
		updateLocaleTexts();
	}

	/**
	 * 设置语言和国家
	 */
	private void updateLocaleTexts() {
		// The Chinese branches test marks[0] and marks[1], so the array must have at least two
		// entries. With an empty array the loop body never runs and nothing is set.
		String language = LocaleConfig.getLanguageStation();
		String[] marks = getResources().getStringArray(R.array.languages_mark);
		String countryCode = LocaleConfig.getCountryCode();

		// The loop body does not use index, so every pass applies the same settings as the first.
		for (int index = 0; index < marks.length; index++) {

			// 如果语言为中文
			if (language.equals(marks[0])) {

				// 显示中文简体
				if (countryCode.equals("122")) {
					// Country code "122" shows the Singapore label and "0" shows the language's
					// own name. Any other code leaves chinaText unchanged.
					chinaText.setText("新加坡");
				} else if (countryCode.equals("0")) {
					String countryName = LocaleConfig.getLanguageNameByMark(language);
					chinaText.setText(countryName);
				}
				setLogoDrawable(R.drawable.zhongguo);
				chinaText.setVisibility(View.VISIBLE);
				searchInput.setHint("世界唯一最大导航网");
			} else if (language.equals(marks[1])) {

				// 显示中文繁体
				if (countryCode.equals("11071")) {
					// Codes 11071, 11081 and 11082 show the Taiwan, Hong Kong and Macau labels.
					// For example, language marks[1] with code "11081" shows the Hong Kong label.
					chinaText.setText("台灣");
				} else if (countryCode.equals("11081")) {
					chinaText.setText("香港");
				} else if (countryCode.equals("11082")) {
					chinaText.setText("澳門");
				} else if (countryCode.equals("0")) {
					String countryName = LocaleConfig.getLanguageNameByMark(language);
					chinaText.setText(countryName);
				}

				setLogoDrawable(R.drawable.zhongwenfanti);
				chinaText.setVisibility(View.VISIBLE);
				searchInput.setHint("世界唯一最大導航網");
			} else {

				// 其它国家语言
				setLogoDrawable(R.drawable.waiguo);
				chinaText.setVisibility(View.GONE);
				foreignText.setVisibility(View.VISIBLE);

				// Code "0" means no country is chosen, so the label shows the language name.
				// Otherwise the country name is looked up by code in the current language.
				if (countryCode.equals("0")) {
					String countryName = LocaleConfig.getLanguageNameByMark(language);
					foreignText.setText(countryName);
				} else {
					String countryName = LocaleConfig.findCountryName(countryCode, language);
					foreignText.setText(countryName);
				}
			}
		}

	}

	private void setLogoDrawable(int id) {
		logoView.setImageDrawable(getResources().getDrawable(id));
	}

	/**
	 * Clicks are turned into handler messages. Code 21 reaches handleClearMessage, 20 reaches
	 * handleSearchMessage and 12 reaches handleSettingMessage, each through its MessageBinding.
	 */
	public void bindClearButton() {
		clearButton.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(21));
	}

	public void bindSearchButton() {
		searchButton.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(20));
	}

	public void watchSearchInput() {
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
	}

	public void updateSearchLogo() {
		// Same test as in handleSearchMessage, so the logo always matches the engine used: Baidu
		// for station "zh_CN" or country "110", Google otherwise.
		if (LocaleConfig.getLanguageStation().equals("zh_CN") || LocaleConfig.getCountryCode().equals("110")) {
			searchLogoText.setBackgroundResource(R.drawable.baidu);
		} else {
			searchLogoText.setBackgroundResource(R.drawable.google);
		}
	}

	public void bindSettingButton() {
		settingText.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(12));
	}

	public void requestUserInfo() {
		// Needs LoginUtil.user to be set, because getMemberId is called on it directly.
		// MemberInfoCallback receives the reply, which is never served from cache.
		progressDialog = DialogUtils.showWaitingDialog(this, null, UIUtils.getString(R.string.connecting), false, null);
		String json = NetJson.getInstance().start().add("tbMemberId", LoginUtil.user.getMemberId()).end();
		Net.get(new NetGetRequest(ApiUrls.getMemberInfoUrl, json, NetGetRequest.NO_CACHE), new MemberInfoCallback(this));
	}

	/**
	 * 获得国家对应的文字
	 */
	private void initCountryText() {
		String countryName = LocaleConfig.getCountryName();
		// Without a stored country name, the default country string is shown. A click sends
		// message 6, which opens the country screen with code 200.
		if (countryName != null) {
			countryText.setText(countryName);
		} else {
			countryText.setText(R.string.country);
		}
		countryText.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(6));
	}

	/**
	 * 获得语言对应的文字
	 */
	private void initLanguageText() {
		String language = LocaleConfig.getLanguageName();

		// Falls back to the default language string. A click sends message 10, which opens the
		// language screen with code 201.
		if (language != null) {
			languageText.setText(language);
		} else {
			languageText.setText(R.string.language_text);
		}
		languageText.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(10));
	}

	/**
	 * 初始化viewPager
	 */
	private void initViewPager() {
		getTabTitles();
		initFragments();
		MyFragmentPagerAdapter mAdapter = (MyFragmentPagerAdapter) viewPager.getAdapter();
		String[] tabTitles = getTabTitles();
		// A new adapter is built with the fresh fragment list. An existing adapter only gets the
		// new titles here.
		if (mAdapter == null) {
			mAdapter = new MyFragmentPagerAdapter(MainActivity.this.getSupportFragmentManager(), fragments, tabTitles);
			viewPager.setAdapter(mAdapter);
		} else {
			mAdapter.setTitles(tabTitles);
			mAdapter.notifyDataSetChanged();
		}

		// 设置当前页面
		viewPager.setCurrentItem(0);

		// 设置可加载窗口页面数
		if (NetWorkUtils.IsNetWorkEnable(getApplicationContext())) {
			// On 2G the limit is 0. ViewPager raises any value below 1 to its default of 1, so
			// only neighbouring pages are kept. With five tabs, a limit of 5 keeps every page
			// alive.
			if (NetWorkUtils.getCurrentNetworkType().equals("2G")) {
				// 当前网络为2G，设置读取0个页面
				viewPager.setOffscreenPageLimit(0);
			} else {
				viewPager.setOffscreenPageLimit(5);
			}
		} else {
			viewPager.setOffscreenPageLimit(5);
		}

		// 设置日语和韩文时，中间页面显示自适应
		if (LocaleConfig.isJapanOrKorea()) {
			// The cast requires the indicator's parent to be a LinearLayout.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabIndicator.getLayoutParams();
			// On Japanese or Korean locales, the tab indicator's width wraps its content.
			layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			tabIndicator.setLayoutParams(layoutParams);
		}
		// The pager must already have its adapter when the indicator is attached. The indicator
		// then forwards page changes to PageChangeListener.
		tabIndicator.setViewPager(viewPager);
		tabIndicator.setOnPageChangeListener(new PageChangeListener(this));
	}

	private String[] getTabTitles() {
		// Takes the first five indicators, so a non-null list with fewer than five entries throws
		// IndexOutOfBoundsException.
		List<IndicatorVO> titles = LocalDataQuery.findIndicators(LocaleConfig.getLanguageStation());
		String[] tabTitles;
		if (titles != null) {
			tabTitles = new String[]{titles.get(0).getName(),titles.get(1).getName(),titles.get(2).getName()
			,titles.get(3).getName(),titles.get(4).getName()};
		} else {
			// Built-in titles, in the same order as the fragments: home, news, shopping, reading,
			// apps.
			tabTitles = new String[] { "首页", "新闻", "购物", "阅读", "应用" };
		}
		return tabTitles;
	}

	/**
	 * Makes new fragment instances on each call. The list order sets the tab positions: home 0,
	 * news 1, shop 2, read 3, app 4. Shop comes before read, unlike the field order.
	 */
	private void initFragments() {
		if (fragments != null) {
			fragments.clear();
			fragments = null;
		}

		fragments = new ArrayList<Fragment>();
		homeFragment = new MainHomeFragment();
		newsFragment = new MainNewsFragment();
		readFragment = new MainReadFragment();
		shopFragment = new MainShopFragment();
		appFragment = new MainAppFragment();
		fragments.add(homeFragment);
		fragments.add(newsFragment);
		fragments.add(shopFragment);
		fragments.add(readFragment);
		fragments.add(appFragment);
	}
	
	public void setNewsNeedsLoad(boolean newsNeedsLoad) {
		this.newsNeedsLoad = newsNeedsLoad;
	}

	public void setReadNeedsLoad(boolean readNeedsLoad) {
		this.readNeedsLoad = readNeedsLoad;
	}

	public void setShopNeedsLoad(boolean shopNeedsLoad) {
		this.shopNeedsLoad = shopNeedsLoad;
	}

	public void setAppNeedsLoad(boolean appNeedsLoad) {
		this.appNeedsLoad = appNeedsLoad;
	}

	/**
	 * 登录消息.
	 */
	@MessageBinding(what = 2)
	private void handleLoginMessage(Message msg) {
		// Opens the login screen without asking for a result, so nothing here reacts when it
		// closes.
		startActivityByClass(LoginActivity.class);
	}

	/**
	 * 设置消息.
	 */
	@MessageBinding(what = 12)
	private void handleSettingMessage(Message msg) {
		// Code 202 brings the OK result back to onActivityResult, which restarts this screen.
		startActivityForResult(new Intent(this, SettingActivity.class), 202);
		MainActivity.this.overridePendingTransition(R.anim.mi_right_in, R.anim.mi_left_out);
		statistics.eventAnalysisParameter("MainActivity", "主页_设置_按钮被点击");
	}

	/**
	 * 国家消息.
	 */
	@MessageBinding(what = 6)
	private void handleCountryMessage(Message msg) {
		startActivityForResult(new Intent(this, CountryActivity.class), 200);
		MainActivity.this.overridePendingTransition(R.anim.mi_right_in, R.anim.mi_left_out);
		statistics.eventAnalysisParameter("MainActivity", "主页_国家_按钮被点击");

	}

	/**
	 * 语言消息.
	 */
	@MessageBinding(what = 10)
	private void handleLanguageMessage(Message msg) {
		startActivityForResult(new Intent(this, LanguageActivity.class), 201);
		MainActivity.this.overridePendingTransition(R.anim.mi_right_in, R.anim.mi_left_out);
		statistics.eventAnalysisParameter("MainActivity", "主页_语言_按钮被点击");
	}

	/**
	 * 首页导航点击消息.
	 */
	@MessageBinding(what = 5)
	private void handleHomeItemMessage(Message msg) {
		// msg.obj must be a HomeItemClickVO. When LoginUtil.isJoinActive is true, the same intent
		// is sent to ActiveWebActivity instead. It keeps the url and adds a bundle under "active"
		// with the item's position and module.
		HomeItemClickVO clickVO = (HomeItemClickVO) msg.obj;
		Intent intent = new Intent(this, WebActivity.class);
		intent.putExtra("url", clickVO.getUrl());
		if (LoginUtil.isJoinActive()) {
			Bundle bundle = new Bundle();
			bundle.putInt("position", clickVO.getPosition());
			bundle.putInt("module", clickVO.getModule());
			intent.putExtra("active", bundle);
			intent.setClass(this, ActiveWebActivity.class);
			startActivityWithAnim(intent);
		} else {
			startActivityWithAnim(intent);
		}
	}

	/**
	 * 购物导航点击消息.
	 */
	@MessageBinding(what = 8)
	private void handleShopItemMessage(Message msg) {
		// msg.obj must be a ShopItemVO; its url opens in WebActivity with no extra checks.
		ShopItemVO shopItemVO = (ShopItemVO) msg.obj;
		Intent intent = new Intent(this, WebActivity.class);
		intent.putExtra("url", shopItemVO.getUrl());
		startActivityWithAnim(intent);

	}

	/**
	 * 首页添加名展点击消息.
	 */
	@MessageBinding(what = 26)
	private void handleAddMingzhanMessage(Message msg) {
		// A logged-in user goes straight to the add screen (code 300). Otherwise loginOnCheck is
		// set to 3 and login opens with code 301. An OK result there reposts message 26.
		if (LoginUtil.isLogin()) {
			startActivityForResult(new Intent(this, UserAddMingzhanActivity.class), 300);
		} else {
			LoginUtil.loginOnCheck = 3;
			startActivityForResult(new Intent(this, LoginActivity.class), 301);
		}
	}

	/**
	 * 清空搜索消息.
	 */
	@MessageBinding(what = 21)
	private void handleClearMessage(Message msg) {
		// Empties the search box; the text watcher on searchInput sees this change like any other
		// edit.
		searchInput.setText("");
	}

	/**
	 * 搜索消息.
	 */
	@MessageBinding(what = 20)
	private void handleSearchMessage(Message msg) {
		Intent intent = new Intent(this, WebActivity.class);
		// Uri.encode percent-encodes the query, so "a b" is sent as "a%20b". An empty box still
		// opens a search with an empty query.
		String query = Uri.encode(searchInput.getText().toString());
		if (LocaleConfig.getLanguageStation().equals("zh_CN") || LocaleConfig.getCountryCode().equals("110")) {
			intent.putExtra("url", "http://www.baidu.com/s?wd=" + query);
		} else {
			intent.putExtra("url", "http://www.google.com/search?q=" + query);
		}
		startActivity(intent);
		this.overridePendingTransition(R.anim.mi_right_in, R.anim.mi_left_out);
		statistics.eventAnalysisParameter("MainActivity", "主页_搜索_按钮被点击");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: the first press at time t (with lastBackTime 0) shows the toast and records
			// t. A second press at t+1500 is within 2000 ms, so it starts FavoriteService, closes
			// the statistics session and ends the process. A press at t+2500 would show the toast
			// again.
			if (System.currentTimeMillis() - lastBackTime > 2000) {
				Toast.makeText(getApplicationContext(), R.string.try_again_exit, Toast.LENGTH_SHORT).show();
				lastBackTime = System.currentTimeMillis();
			} else {
				startService(new Intent(this, FavoriteService.class));
				statistics.closeAppParameter();
				finish();
				System.exit(0);
			}
			// Returning true consumes the back key, so the default back handling never runs for
			// it.
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handle = false;
		// On ACTION_DOWN, the keyboard is hidden when KeyBoardUtil decides the touch falls outside
		// the focused input. Other actions go to the window first and then to onTouchEvent.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (KeyBoardUtil.isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			handle = super.dispatchTouchEvent(ev);
		} else {
			if (getWindow().superDispatchTouchEvent(ev)) {
				handle = true;
			} else {
				handle = onTouchEvent(ev);
			}
		}
		return handle;
	}

	/**
	 * Created in onCreate before any lifecycle or click code uses it. It records page entry and
	 * exit, button events, and app close.
	 */
	PassParameter statistics;

}
