package com.garretra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.garretra.common.base.MyApplication;
import com.garretra.common.cache.NetGetSqliteCache;
import com.garretra.common.codec.CodecUtil;
import com.garretra.common.db.DatabaseHelper;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.SharePreferencesUtils;
import com.garretra.country.data.LocalDataQuery;
import com.viewpagerindicator.TabPageIndicator;

import stubserver.StubServer;

/**
 * Base of the app's tests: the server stand-in on this machine, and the app's static state
 * (kept by its classes across Robolectric's fresh applications) cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		clearLocaleState();
		LoginUtil.user = null;
		LoginUtil.memberInfoVO = null;
		// no click of an earlier test counts as a fast second click (DialogUtils.isFastClick*)
		forgetClicks();
		// the local database is seeded at start (as the splash does) and reopened for this test's files
		DatabaseHelper.initDatabase();
		clearStatics(DatabaseHelper.class, "dbUtils");
		setStatic(LocalDataQuery.class, "dbUtils", DatabaseHelper.getDbUtils());
		NetGetSqliteCache.db = DatabaseHelper.getDbUtils();
		server = StubServer.start();
	}

	/**
	 * Also after the test: the next test's application restores the saved login from the preferences
	 * SharePreferencesUtils still holds before any @Before runs.
	 */
	@After
	public void stopServer() throws Exception {
		server.stop();
		clearLocaleState();
	}

	/** Logs in as the app does at start from its saved login ("email,password,memberId"). */
	protected static void login(String saved) throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		SharePreferencesUtils.putString(app, "login", CodecUtil.encode(saved));
		app.restoreLogin();
		waitFor(() -> LoginUtil.memberInfoVO != null);
	}

	/**
	 * A click as if made after a pause: the screens ignore a click within 800 ms of wall-clock time
	 * after the last one (DialogUtils.isFastClick*), so their last-click times are cleared first.
	 */
	protected static void click(View view) throws Exception {
		forgetClicks();
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen a tap on the view opens, started as the tapped screen starts it. */
	protected static <T extends Activity> T opened(Activity from, int id, Class<T> expected) throws Exception {
		click(from.findViewById(id));
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	/** The tab strip marks its first tab as the one that is on (the strip's style draws the mark). */
	protected static void assertFirstTabMarked(TabPageIndicator strip) {
		View first = ((ViewGroup) strip.getChildAt(0)).getChildAt(0);
		assertTrue(first.isSelected());
		assertNotNull(first.getBackground());
	}

	private static void forgetClicks() throws Exception {
		Field lastClickTimes = DialogUtils.class.getDeclaredField("lastClickTimes");
		lastClickTimes.setAccessible(true);
		Arrays.fill((long[]) lastClickTimes.get(null), 0L);
	}

	/** Forgets what the app keeps in memory of its preferences and locale, as a new start does. */
	protected static void clearLocaleState() throws Exception {
		clearStatics(SharePreferencesUtils.class, "sp");
		clearStatics(LocaleConfig.class, "languageName", "countryName", "countryCode", "languageStation",
				"localLanguage");
	}

	/** Runs the main looper until the condition holds (background HTTP replies arrive there). */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		if (!condition.getAsBoolean()) {
			throw new AssertionError("condition not met in time");
		}
	}

	private static void clearStatics(Class<?> type, String... names) throws Exception {
		for (String name : names) {
			setStatic(type, name, null);
		}
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
