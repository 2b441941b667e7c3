/*
 * Checks a cold start. The splash screen is run until it queues a start of the main screen, and it
 * must be finishing by then. The main screen is then built from that intent, and its tab titles
 * are read from the tab strip's first child, which holds one TextView per tab.
 */
package com.garretra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garretra.common.activity.SplashActivity;

public class StartTest extends MainTestCase {

	@Test
	public void splashOpensTheMainScreenWithTabsTitledFromTheLocalDatabase() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// peekNextStartedActivity leaves the intent queued, so opened can still take it and check
		// it afterwards.
		settle(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent next = opened(splash, MainActivity.class);
		assertTrue(splash.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ViewGroup tabs = (ViewGroup) main.tabIndicator.getChildAt(0);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < tabs.getChildCount(); i++) {
			shown.add(((TextView) tabs.getChildAt(i)).getText().toString());
		}
		assertEquals(Arrays.asList("Home", "News", "Shop", "Read", "Apps"), shown); // the seed database's, for en_US
	}
}
