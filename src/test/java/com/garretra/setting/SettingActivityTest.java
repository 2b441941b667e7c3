/*
 * Checks the settings screen: its rows open their screens, the update check, cache clearing, the
 * language choice, the unread-message mail button and logout. It extends MainTestCase so that
 * tests can start the main screen on Wi-Fi and wait on its looper. The cache test mounts external
 * storage so that a cache directory exists. After clearing, it points the HTTP proxy at an
 * unreachable port, so the home screen can only show what it still has cached.
 */
package com.garretra.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.garretra.R;
import com.garretra.active.activity.ActiveMessageActivity;
import com.garretra.common.base.MyApplication;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.SharePreferencesUtils;
import com.garretra.login.LoginActivity;
import com.garretra.main.MainActivity;
import com.garretra.main.MainTestCase;
import com.garretra.main.fragment.MainHomeFragment;
import com.garretra.regist.activity.RegistActivity;
import com.garretra.setting.activity.AboutActivity;
import com.garretra.setting.activity.FeedBackAcitivity;
import com.garretra.setting.activity.SettingLanguageActivity;
import com.garretra.setting.service.ReviseaFavoriteService;

public class SettingActivityTest extends MainTestCase {

	private static SettingActivity open() {
		return Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	/**
	 * Clicks the row and takes the screen it started. Each call takes one queued start, so
	 * consecutive checks each see their own row's screen.
	 */
	private static String next(Activity activity, int row) {
		activity.findViewById(row).performClick();
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	private static MyApplication loggedIn() throws Exception {
		login("reader@mail.example,reader123,10001");
		return (MyApplication) RuntimeEnvironment.getApplication();
	}

	@Test
	public void rowsOpenTheirScreensAndTheUpdateCheckFindsNoUpdate() {
		SettingActivity settings = open();
		assertEquals(LoginActivity.class.getName(), next(settings, R.id.setting_tv_login));
		assertEquals(RegistActivity.class.getName(), next(settings, R.id.setting_tv_regist));
		assertEquals(AboutActivity.class.getName(), next(settings, R.id.setting_tv_about));
		assertEquals(FeedBackAcitivity.class.getName(), next(settings, R.id.setting_tv_feedback));

		settings.findViewById(R.id.setting_ll_update).performClick();
		// Idling the main looper runs whatever the update check posted to it before the toast is
		// read.
		ShadowLooper.idleMainLooper();
		assertEquals(settings.getString(R.string.is_new), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clearingTheCacheEmptiesTheCacheDirectoryAndTheCachedReplies() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity main = startMain();
		settle(() -> main.homeFragment.mainLayout.getChildCount() == 2); // the home replies are cached
		click(main.settingText);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, opened(main, SettingActivity.class)).setup().get();
		// A file in the external cache directory that clearing is expected to delete.
		File cached = new File(settings.getExternalCacheDir(), "page.html");
		assertTrue(cached.createNewFile());

		settings.findViewById(R.id.setting_tv_clear_cache).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(cached.exists());
		assertEquals(settings.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
		// The settings screen reports RESULT_OK once the cache has been cleared.
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

		System.setProperty("http.proxyPort", "1"); // the server is out of reach: nothing old is shown
		MainHomeFragment home = startMain().homeFragment;
		// The empty layout showing means the cached home replies were removed as well.
		settle(() -> home.getView().findViewById(R.id.homeImptyRelativeLayout).getVisibility() == View.VISIBLE);
	}

	@Test
	public void chosenLanguageBecomesTheAppLocale() {
		SettingActivity settings = open();
		assertEquals(SettingLanguageActivity.class.getName(), next(settings, R.id.setting_ll_language));

		SettingLanguageActivity languages = Robolectric.buildActivity(SettingLanguageActivity.class).setup().get();
		// Item 2 of the list is expected to be en_US.
		shadowOf((ListView) languages.findViewById(R.id.languageListView)).performItemClick(2);
		assertTrue(languages.isFinishing());
		// The language screen's result is handed to settings by hand, and settings' handling of it
		// must set the locale and finish the screen.
		shadowOf(settings).receiveResult(new Intent(settings, SettingLanguageActivity.class),
				shadowOf(languages).getResultCode(), shadowOf(languages).getResultIntent());

		assertEquals("en_US", LocaleConfig.getLocalLanguage());
		assertEquals("en", settings.getResources().getConfiguration().locale.getLanguage());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void unreadMessagesLightTheMailButton() throws Exception {
		loggedIn();
		LocaleConfig.setLocalLanguage("zh_CN");
		SettingActivity settings = open();
		ImageButton mail = settings.findViewById(R.id.setting_imgbtn_email);
		assertEquals(View.VISIBLE, mail.getVisibility());
		// The mail icon switches to this drawable once unread messages are found.
		waitFor(() -> shadowOf(mail.getDrawable()).getCreatedFromResId() == R.drawable.message_imbtn_selector2);
		assertEquals(ActiveMessageActivity.class.getName(), next(settings, R.id.setting_imgbtn_email));
	}

	@Test
	public void loggedOutAtTheNextStart() throws Exception {
		MyApplication app = loggedIn();
		SettingActivity settings = open();
		settings.findViewById(R.id.setting_tv_logout).performClick();
		// Right after logout, the logged-out row is visible.
		assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_ll_unlogin).getVisibility());
		Intent sync = shadowOf(settings).getNextStartedService();
		Robolectric.buildService(ReviseaFavoriteService.class, sync).create().startCommand(0, 1);
		waitFor(() -> LoginUtil.user == null);

		// The stored login is gone, so restoreLogin at the next start has no user to restore.
		assertNull(SharePreferencesUtils.getString(app, "login", null));
		app.restoreLogin();
		assertNull(LoginUtil.user);
	}
}
