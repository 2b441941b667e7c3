package com.garretra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.garretra.R;
import com.garretra.main.fragment.MainHomeFragment;
import com.google.gson.JsonObject;

public class HomeTabTest extends MainTestCase {

	private static void homeLoaded(MainHomeFragment home) throws Exception {
		settle(() -> home.mingzhanUpGridView.getAdapter() != null && home.kuzhanGridView.getAdapter() != null
				&& home.mainLayout.getChildCount() == 2);
	}

	@Test
	public void siteGridsAndSectionsComeFromTheServer() throws Exception {
		MainHomeFragment home = startMain().homeFragment;
		homeLoaded(home);
		assertEquals(8, home.mingzhanUpGridView.getAdapter().getCount());
		assertEquals(1, home.mingzhanDownGridView.getAdapter().getCount()); // only the "more" tile
		assertEquals(8, home.kuzhanGridView.getAdapter().getCount());
		GridView tools = (GridView) home.mainLayout.getChildAt(0).findViewById(R.id.homeItemToolsGridView);
		assertEquals(8, tools.getAdapter().getCount());
		LinearLayout headlines = (LinearLayout) home.mainLayout.getChildAt(1).findViewById(R.id.homeItemTopNewsLinearLyout);
		assertEquals(5, headlines.getChildCount());
	}

	@Test
	public void tappingASiteOpensItInTheBrowser() throws Exception {
		MainActivity main = startMain();
		homeLoaded(main.homeFragment);
		main.homeFragment.mingzhanUpGridView.performItemClick(null, 1, 1);
		assertBrowserOpened(main, "http://www.youtube.com");
		main.homeFragment.kuzhanGridView.performItemClick(null, 0, 0);
		assertBrowserOpened(main, "http://www.reddit.com");
	}

	@Test
	public void pullingDownReloads() throws Exception {
		MainHomeFragment home = startMain().homeFragment;
		homeLoaded(home);
		JsonObject site = new JsonObject();
		site.addProperty("siteid", 109);
		site.addProperty("sitename", "Lonely");
		site.addProperty("siteurl", "http://lonely.example.com");
		server.state.seed.getAsJsonArray("famousSites").add(site);
		pull(home.refreshScrollView, false);
		assertTrue(home.refreshScrollView.isRefreshing());
		settle(() -> home.mingzhanUpGridView.getAdapter().getCount() == 9);
		settle(() -> !home.refreshScrollView.isRefreshing());
	}

	@Test
	public void withoutNetworkTheEmptyViewShowsAndRetryLoads() throws Exception {
		System.setProperty("http.proxyPort", "1");
		MainHomeFragment home = startMain().homeFragment;
		View empty = home.getView().findViewById(R.id.homeImptyRelativeLayout);
		settle(() -> empty.getVisibility() == View.VISIBLE);
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		click(home.getView().findViewById(R.id.homeImptyRButton));
		homeLoaded(home);
		assertEquals(View.GONE, empty.getVisibility());
		assertEquals(View.VISIBLE, home.refreshScrollView.getVisibility());
	}
}
