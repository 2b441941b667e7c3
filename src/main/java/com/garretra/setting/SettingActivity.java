/*
 * Settings screen whose views are bound through @FieldBinding and InjectUtil. Each entry is wired
 * to a small package-private listener that holds this activity and reads its fields directly:
 * statParameter, updating, the layouts, memberNameTextView and messageHandler. Screens that can
 * change state are opened for a result with codes 203 to 207. An OK result makes onActivityResult
 * finish this instance and start a new one, so onCreate rebuilds every view from current locale
 * and login state. The message count is fetched over the network and comes back as handler message
 * 37 to onMessageCount.
 */
package com.garretra.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.activity.ActiveCenterEntryListener;
import com.garretra.active.api.ApiUrls;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.SharePreferencesUtils;
import com.garretra.common.util.UIUtils;
import com.garretra.common.view.MarqueeTextView;
import com.garretra.setting.activity.SettingFavoriteActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import symeto.appdataanalysis.entity.PassParameter;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	@FieldBinding(value = R.id.setting_tv_login)
	TextView tvLogin;

	@FieldBinding(value = R.id.titleTextViewName)
	TextView titleTextView;

	@FieldBinding(value = R.id.setting_tv_favorite)
	TextView favoriteTextView;

	@FieldBinding(value = R.id.setting_tv_history)
	TextView historyTextView;

	@FieldBinding(value = R.id.setting_ll_language)
	LinearLayout languageLayout;

	@FieldBinding(value = R.id.setting_tv_clear_cache)
	TextView clearCacheTextView;

	@FieldBinding(value = R.id.setting_tv_feedback)
	TextView feedbackTextView;

	@FieldBinding(value = R.id.setting_tv_about)
	TextView aboutTextView;

	@FieldBinding(value = R.id.setting_ll_update)
	LinearLayout updateLayout;

	@FieldBinding(value = R.id.setting_ll_unlogin)
	RelativeLayout unloginLayout;

	@FieldBinding(value = R.id.setting_rl_islogin)
	LinearLayout loginStateLayout;

	@FieldBinding(value = R.id.setting_tv_logout)
	TextView logoutTextView;

	@FieldBinding(value = R.id.setting_tv_membername)
	TextView memberNameTextView;

	@FieldBinding(value = R.id.setting_img_userimg)
	ImageView userImageView;

	@FieldBinding(value = R.id.returnButtonBig)
	LinearLayout returnButtonLayout;

	@FieldBinding(value = R.id.tv_language)
	TextView languageTextView;

	@FieldBinding(value = R.id.tv_version)
	TextView versionTextView;

	@FieldBinding(value = R.id.setting_tv_modifypassword)
	TextView modifyPasswordTextView;

	@FieldBinding(value = R.id.setting_imgbtn_email)
	ImageButton emailButton;

	@FieldBinding(value = R.id.setting_tv_regist)
	MarqueeTextView registTextView;

	/**
	 * Analytics helper shared with the click listeners, which call it on each click, so it is
	 * created before any listener is attached.
	 */
	PassParameter statParameter;

	/**
	 * Set by CheckUpdateListener before a manual check. UpdateResultListener shows the up-to-date
	 * toast only while it is true, then clears it.
	 */
	boolean updating = false;

	/**
	 * Last value received in onMessageCount; both 0 and -1 leave the plain icon.
	 */
	private int messageCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.setting_activity);
		// Fills the @FieldBinding fields from the layout set just above; every view used below
		// depends on this, so the order matters.
		InjectUtil.injectView(this);
		// Sets up the handler that MessageCountCallback posts to before initViews can start that
		// request.
		this.initMessageHandler(this);
		LoginUtil.loginOnCheck = 1;
		// Created before the listeners are attached, since each click handler reads it.
		statParameter = new PassParameter(this);
		initViews();
		updateLoginState();

		modifyPasswordTextView.setOnClickListener(new ModifyPasswordListener(
				this));

		registTextView.setOnClickListener(new RegistListener(this));

		memberNameTextView.setOnClickListener(new ModifyMemberNameListener(this));

		historyTextView.setOnClickListener(new HistoryListener(this));

		emailButton.setOnClickListener(new MessageListener(this));

		userImageView.setOnClickListener(new ActiveCenterEntryListener(this));

		clearCacheTextView.setOnClickListener(new ClearCacheListener(this));

		aboutTextView.setOnClickListener(new AboutListener(this));

		feedbackTextView.setOnClickListener(new FeedbackListener(this));

		tvLogin.setOnClickListener(new LoginListener(this));

		logoutTextView.setOnClickListener(new LogoutListener(this));

		languageLayout.setOnClickListener(new LanguageListener(this));
		returnButtonLayout.setOnClickListener(new BackListener(this));

		// The favorites entry is the only one routed to this class's own onClick switch.
		favoriteTextView.setOnClickListener(this);
		updateLayout.setOnClickListener(new CheckUpdateListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		statParameter.entryPageParameter("SettingActivity", "设置页面_进入");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		statParameter.exitPageParameter("SettingActivity", "设置页面_退出");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	/**
	 * Locale and login state decide the mail button together. It shows only for zh_CN with a
	 * logged-in user: a logged-out user hides it even in zh_CN. A logged-in user still starts the
	 * count request even when the button is hidden for another locale.
	 */
	private void initViews() {
		if (LocaleConfig.getLocalLanguage().equals("zh_CN")) {
			// 只有中文版才显示
			emailButton.setVisibility(View.VISIBLE);
		} else {
			emailButton.setVisibility(View.GONE);
		}

		if (!LoginUtil.isLogin()) {
			emailButton.setVisibility(View.GONE);
		} else {
			requestMessageCount();
		}

		titleTextView.setText(R.string.seting);

		// Falls back to a fixed Chinese label when the current language mark has no known name.
		String languageName = LocaleConfig.getLanguageNameByMark(LocaleConfig
				.getLocalLanguage());
		if (languageName != null) {
			languageTextView.setText(languageName);
		} else {
			languageTextView.setText("简体中文");
		}

		versionTextView.setText(getVersionName(this));

	}

	/**
	 * 返回当前程序版本名
	 */
	public static String getVersionName(Context context) {
		// Fallback label, returned when the package lookup throws NameNotFoundException.
		String versionName = "未知";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			// Flags 0 asks only for basic package info, which already carries versionName.
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 请求邮件数量
	 */
	public void requestMessageCount() {
		// Reads LoginUtil.user's member id, so the user must be logged in; initViews calls this
		// only in that case. The language station is sent as dataSourceId.
		String url = ApiUrls.getMessageCountUrl;
		String param = NetJson.getInstance().start()
				.add("userId", LoginUtil.user.getMemberId())
				.add("dataSourceId", LocaleConfig.getLanguageStation())
				.end();
		// The count arrives later in MessageCountCallback, not as a return value here.
		Net.get(new NetGetRequest(url, param), new MessageCountCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Language change: the stored mark is split on the underscore, so zh_CN becomes language
		// zh and country CN. The mark must contain an underscore because split[1] is read. A
		// non-OK result, or any code not listed, leaves this screen as it is.
		if (requestCode == 203 && resultCode == RESULT_OK) {
			Resources resources = UIUtils.getResources();
			Configuration config = resources.getConfiguration();
			String language = LocaleConfig.getLocalLanguage();
			String[] split = language.split("_");
			config.locale = new Locale(split[0], split[1]);
			resources.updateConfiguration(config, resources.getDisplayMetrics());
			// Passes an OK result to whatever launched this screen before restarting it.
			setResult(RESULT_OK, new Intent());
			// finish() followed by startActivity replaces this instance, so the new onCreate loads
			// strings in the new locale.
			finish();
			startActivity(new Intent(this, SettingActivity.class));

		} else if (requestCode == 204 && resultCode == RESULT_OK) {
			// Password, name and message results only need the restart, so the views reload from
			// current state.
			finish();
			startActivity(new Intent(this, SettingActivity.class));

		} else if (requestCode == 205 && resultCode == RESULT_OK) {
			finish();
			startActivity(new Intent(this, SettingActivity.class));

		} else if (requestCode == 206 && resultCode == RESULT_OK) {// 登录
			// After a login the caller also gets OK, as after a language change, and the restarted
			// screen shows the logged-in panel.
			setResult(RESULT_OK, new Intent());
			finish();
			startActivity(new Intent(this, SettingActivity.class));

		} else if (requestCode == 207 && resultCode == RESULT_OK) {
			finish();
			startActivity(new Intent(this, SettingActivity.class));

		}
	}

	/**
	 * Shows exactly one of the two panels. LoginUtil.user must be non-null whenever isLogin() is
	 * true, since its member name is read.
	 */
	public void updateLoginState() {
		if (LoginUtil.isLogin()) {
			unloginLayout.setVisibility(View.GONE);
			loginStateLayout.setVisibility(View.VISIBLE);
			memberNameTextView.setText(LoginUtil.user.getMemberName());
		} else {
			unloginLayout.setVisibility(View.VISIBLE);
			loginStateLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Only the stored entry is removed here. LogoutListener swaps the layouts itself, because
	 * updateLoginState is not called.
	 */
	public void clearLoginState() {
		// The login entry lives in the preferences LoginUtil reads it from; writing null removes
		// it, and commit() writes synchronously, so it is gone before this returns.
		SharePreferencesUtils.putString(this, "login", null);
	}

	/**
	 * Other ids fall to default and do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_tv_favorite:
			statParameter.eventAnalysisParameter("SettingActivity", "点击_收藏夹");
			this.startActivityByClass(SettingFavoriteActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * Handler target for message 37 from MessageCountCallback.
	 */
	@MessageBinding(what = 37)
	public void onMessageCount(Message m) {
		// The obj is parsed through its string form. For example, 3 picks the highlighted
		// selector, while 0 or -1 pick the plain one.
		messageCount = Integer.parseInt(m.obj.toString());
		if (messageCount > 0) {
			emailButton.setImageResource(R.drawable.message_imbtn_selector2);
		} else {
			emailButton.setImageResource(R.drawable.message_imbtn_selector);
		}
	}

}
