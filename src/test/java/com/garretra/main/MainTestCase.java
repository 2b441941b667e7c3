package com.garretra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garretra.AppTestCase;
import com.garretra.main.fragment.MainHomeFragment;
import com.garretra.web.WebActivity;

/**
 * Main-screen tests: the device on Wi-Fi unless a test says otherwise, and a main looper whose clock
 * moves on while waiting (the home sections arrive through a delayed message).
 */
public abstract class MainTestCase extends AppTestCase {

	@Before
	public void onWifi() {
		onNetwork(ConnectivityManager.TYPE_WIFI, 0);
	}

	/** The device's connection from now on (type and mobile subtype as ConnectivityManager gives them). */
	protected static void onNetwork(int type, int subtype) {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				type, subtype, true, NetworkInfo.State.CONNECTED));
	}

	protected static MainActivity startMain() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle(() -> activity.homeFragment.refreshScrollView != null);
		return activity;
	}

	/** The home tab has its two site grids and its two sections. */
	protected static void homeLoaded(MainHomeFragment home) throws Exception {
		settle(() -> home.mingzhanUpGridView.getAdapter() != null && home.kuzhanGridView.getAdapter() != null
				&& home.mainLayout.getChildCount() == 2);
	}

	/** Runs the main looper, moving its clock on, until the condition holds. */
	protected static void settle(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("condition not met in time");
		}
	}

	/** A finger dragging the view down (from its top) or up (from its bottom) and letting go. */
	protected static void pull(View view, boolean up) {
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;
		float step = up ? -30 : 30;
		long start = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 30; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(start, start + 400, MotionEvent.ACTION_UP, x, y + 30 * step, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next screen the activity opened; it must be the given one. */
	protected static Intent opened(Activity activity, Class<? extends Activity> screen) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull("nothing opened", intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** The browser was opened with this address. */
	protected static void assertBrowserOpened(Activity activity, String url) {
		assertEquals(url, opened(activity, WebActivity.class).getStringExtra("url"));
	}
}
