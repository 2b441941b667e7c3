/*
 * Tests the header of the main screen. It covers the search field with its clear button, the
 * buttons that open settings, country and language, and the double back press that starts the
 * favourites upload and exits. Each check starts the main screen against the stub server and
 * asserts on the activity or service it starts.
 */
package com.garretra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.garretra.R;
import com.garretra.common.util.UIUtils;
import com.garretra.country.CountryActivity;
import com.garretra.country.LanguageActivity;
import com.garretra.setting.SettingActivity;
import com.garretra.setting.service.FavoriteService;

public class HeaderTest extends MainTestCase {

	@Test
	public void searchOpensTheRegionsSearchEngineAndClearEmptiesTheField() throws Exception {
		MainActivity main = startMain();
		main.searchInput.setText("fresh news");
		// The clear button shows once the field holds text.
		assertEquals(View.VISIBLE, main.clearButton.getVisibility());
		click(main.searchButton);
		// The space in the query is sent as %20.
		assertBrowserOpened(main, "http://www.google.com/search?q=fresh%20news");
		click(main.clearButton);
		assertEquals("", main.searchInput.getText().toString());
		assertEquals(View.GONE, main.clearButton.getVisibility());
	}

	@Test
	public void headerButtonsOpenSettingsCountryAndLanguage() throws Exception {
		MainActivity main = startMain();
		click(main.settingText);
		opened(main, SettingActivity.class);
		click(main.countryText);
		opened(main, CountryActivity.class);
		click(main.languageText);
		opened(main, LanguageActivity.class);
	}

	@Test
	public void backTwiceUploadsFavouritesAndExits() throws Exception {
		MainActivity main = startMain();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press only shows the toast asking for a second press.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(UIUtils.getString(R.string.try_again_exit), ShadowToast.getTextOfLatestToast());
		SecurityManager before = System.getSecurityManager();
		// checkExit throws, which turns System.exit into an exception the test can catch.
		// checkPermission allows everything else, which keeps the rest of the test and the restore
		// in finally working.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(java.security.Permission permission) {
			}
		});
		try {
			main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			// This is reached only if the second press returns without calling exit.
			throw new AssertionError("the app did not exit");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			// The previous security manager is restored so later code can exit normally.
			System.setSecurityManager(before);
		}
		// The upload is started as a service on the application, not on the activity.
		Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(FavoriteService.class.getName(), upload.getComponent().getClassName());
		assertTrue(main.isFinishing());
	}
}
