/*
 * Tests the home tab against the stub server's seed data. It covers the site grids and sections,
 * user sites shown when there are no famous sites, a category with no sub-links, taps opening the
 * browser, pull-to-refresh, the empty view with its retry button, and a joined member's click
 * being counted. Some tests change the seed before a load. Others send handler messages to the
 * fragment directly and settle until the views change.
 */
package com.garretra.main;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.garretra.R;
import com.garretra.active.activity.ActiveWebActivity;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.message.HandlerMessage;
import com.garretra.main.fragment.MainHomeFragment;
import com.garretra.main.vo.MingzhanVO;
import com.garretra.main.vo.UserAddMingzhanVO;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.ServerState;

public class HomeTabTest extends MainTestCase {

	@Test
	public void siteGridsAndSectionsComeFromTheServer() throws Exception {
		MainHomeFragment home = startMain().homeFragment;
		homeLoaded(home);
		assertEquals(8, home.mingzhanUpGridView.getAdapter().getCount());
		assertEquals(1, home.mingzhanDownGridView.getAdapter().getCount()); // only the "more" tile
		assertEquals(8, home.kuzhanGridView.getAdapter().getCount());
		// Section 0 of mainLayout holds 8 tools, and section 1 holds 5 headlines.
		GridView tools = (GridView) home.mainLayout.getChildAt(0).findViewById(R.id.homeItemToolsGridView);
		assertEquals(8, tools.getAdapter().getCount());
		LinearLayout headlines = (LinearLayout) home.mainLayout.getChildAt(1).findViewById(R.id.homeItemTopNewsLinearLyout);
		assertEquals(5, headlines.getChildCount());
	}

	@Test
	public void userSitesWithoutFamousSitesAndACategoryWithoutSubLinksStillShow() throws Exception {
		// Every entry is removed from the seed's famous sites, so the server serves none.
		JsonArray famous = server.state.seed.getAsJsonArray("famousSites");
		while (famous.size() > 0) {
			famous.remove(0);
		}
		MainHomeFragment home = startMain().homeFragment;
		// The upper grid is not waited on here. Its adapter is checked only after the message
		// below.
		settle(() -> home.kuzhanGridView.getAdapter() != null && home.mainLayout.getChildCount() == 2);
		UserAddMingzhanVO mine = new UserAddMingzhanVO();
		mine.setSitename("Mine");
		mine.setSiteurl("http://mine.example.com");
		// Message 4 hands the fragment a list of user sites, with Mine as the only one.
		HandlerMessage.of(4).setObj(new ArrayList<>(List.of(mine))).sendTo(home.obtainHandler());
		settle(() -> home.mingzhanUpGridView.getAdapter() != null);
		assertEquals("Mine", ((MingzhanVO) home.mingzhanUpGridView.getAdapter().getItem(0)).getSitename());

		// Removing key "13" leaves the first section's Shopping category with no sub-links.
		// Message 17 then redraws the sections from the same data.
		home.homeData.getRet().get(0).getIndexSiteInfo().remove("13"); // Shopping: no sub-links
		View before = home.mainLayout.getChildAt(0);
		HandlerMessage.of(17).setObj(home.homeData).sendTo(home.obtainHandler());
		// The wait is for a new view at position 0, so the assertion reads the rebuilt section.
		settle(() -> home.mainLayout.getChildCount() == 2 && home.mainLayout.getChildAt(0) != before);
		LinearLayout rows = (LinearLayout) home.mainLayout.getChildAt(0).findViewById(R.id.homeItemToolsLinearLayout);
		assertEquals(2, rows.getChildCount());
	}

	@Test
	public void tappingASiteOpensItInTheBrowser() throws Exception {
		MainActivity main = startMain();
		homeLoaded(main.homeFragment);
		main.homeFragment.mingzhanUpGridView.performItemClick(null, 1, 1);
		// Upper-grid position 1 opens YouTube. The tap below, at position 0 of the lower grid,
		// opens Reddit.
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
		// A ninth famous site is added after the first load, so only a reload can show it.
		server.state.seed.getAsJsonArray("famousSites").add(site);
		pull(home.refreshScrollView, false);
		settle(() -> home.mingzhanUpGridView.getAdapter().getCount() == 9);
		// The refresh indicator must stop once the reload is done.
		settle(() -> !home.refreshScrollView.isRefreshing());
	}

	@Test
	public void withoutNetworkTheEmptyViewShowsAndRetryLoads() throws Exception {
		// Port 1 makes the server unreachable, and the line below points back at the stub before
		// the retry.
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

	@Test
	public void siteOpenedByAMemberWhoJoinedCountsTheClick() throws Exception {
		login("reader@mail.example,reader123,10001");
		// The tap below is expected to open ActiveWebActivity under region 110 with zh_CN.
		LocaleConfig.setRegion("110", "zh_CN");
		MainActivity main = startMain();
		homeLoaded(main.homeFragment);
		main.homeFragment.mingzhanUpGridView.performItemClick(null, 1, 1);
		// The started screen is built and run so that it reports the click.
		Robolectric.buildActivity(ActiveWebActivity.class, opened(main, ActiveWebActivity.class)).setup();
		waitFor(() -> "+1".equals(ShadowToast.getTextOfLatestToast()));
		// BASIC_ISO_DATE gives a yyyyMMdd string, to match each day's date.
		String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		int clicks = 0;
		// The phone counts of today's records for member 10001 are summed, and exactly one click
		// is expected.
		for (ServerState.ActiveDay day : server.state.activeDays) {
			if (day.memberId.equals("10001") && day.date.equals(today)) {
				clicks += Arrays.stream(day.phone).sum();
			}
		}
		assertEquals(1, clicks);
	}
}
