/*
 * Tests the user's own sites. They are reached from the "more" tile that ends the lower site grid
 * on the home tab. A visitor who is not logged in goes through the login screen first. A logged-in
 * member opens the add-sites screen, where sites are added and deleted against the stub server's
 * saved list, up to 12 in all. Returning to the home tab refreshes its grids. The parser for the
 * site-types reply is also checked on replies that hold no types.
 */
package com.garretra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.garretra.R;
import com.garretra.common.util.UIUtils;
import com.garretra.login.LoginActivity;
import com.garretra.login.LoginTest;
import com.garretra.main.activity.UserAddMingzhanActivity;
import com.garretra.main.api.ApiParser;
import com.garretra.main.vo.MingzhanVO;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CustomSitesTest extends MainTestCase {

	/** Taps the "more" tile that ends the lower site grid. */
	private static void tapMoreTile(MainActivity main) throws Exception {
		settle(() -> main.homeFragment.mingzhanDownGridView.getAdapter() != null);
		// The "more" tile is the last item, so with no saved sites the count is 1 and the tile is
		// at position 0.
		int last = main.homeFragment.mingzhanDownGridView.getAdapter().getCount() - 1;
		main.homeFragment.mingzhanDownGridView.performItemClick(null, last, last);
	}

	private static void tapRowButton(UserAddMingzhanActivity screen, int row) throws Exception {
		ListView sites = (ListView) screen.findViewById(R.id.mainHomeUserAddMingzhanListViewRight);
		// The row is bound fresh from the adapter, and its own button is then clicked.
		click(screen.siteAdapter.getView(row, null, sites).findViewById(R.id.mainHomeUserMingzhanItemButton));
	}

	private static void showType(UserAddMingzhanActivity screen, int type) {
		ListView types = (ListView) screen.findViewById(R.id.mainHomeUserAddMingzhanListViewLeft);
		// The left list picks a site type. Type 0 lists 8 rows plus one for each saved site, and
		// type 1 is News.
		types.performItemClick(null, type, type);
	}

	@Test
	public void siteTypesReplyWithoutTypesGivesNoList() {
		assertNull(ApiParser.parseUserAddMingzhanTypes(""));
		// A blank reply and an error reply with only a code and a message both give null.
		assertNull(ApiParser.parseUserAddMingzhanTypes("{\"code\":\"000001\",\"message\":\"busy\"}"));
	}

	@Test
	public void notLoggedInTheLoginScreenComesFirst() throws Exception {
		MainActivity main = startMain();
		tapMoreTile(main);
		// This form of opened returns the intent that was started, which the login result is later
		// matched against.
		Intent intent = opened(main, LoginActivity.class);
		LoginActivity login = LoginTest.submit(Robolectric.buildActivity(LoginActivity.class, intent).setup().get(),
				"reader@mail.example", "reader123", false);
		waitFor(login::isFinishing);
		// The login's result is handed back to the main screen, which then opens the add-sites
		// screen.
		shadowOf(main).receiveResult(intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		opened(main, UserAddMingzhanActivity.class);
	}

	@Test
	public void addingAndDeletingSitesShowsOnTheHomeGrid() throws Exception {
		login("reader@mail.example,reader123,10001");
		MainActivity main = startMain();
		tapMoreTile(main);
		Intent intent = opened(main, UserAddMingzhanActivity.class);
		assertEquals(1, main.homeFragment.mingzhanDownGridView.getAdapter().getCount());
		// The test adds records straight into the server's saved list, and its size is later
		// watched to see the screen's adds and deletes.
		List<JsonObject> saved = server.state.customSites("10001");
		for (JsonElement site : server.state.seed.getAsJsonArray("sites")) {
			JsonObject record = new JsonObject();
			// The id is 1000 plus the current size, so each record that is kept gets the next
			// number.
			record.addProperty("id", 1000 + saved.size());
			record.add("siteid", site.getAsJsonObject().get("siteid"));
			record.add("name", site.getAsJsonObject().get("sitename"));
			record.add("url", site.getAsJsonObject().get("siteurl"));
			if (record.get("siteid").getAsInt() > 302) { // all but CNN and Reuters: 11 of the 12 allowed
				saved.add(record);
			}
		}

		UserAddMingzhanActivity screen = Robolectric.buildActivity(UserAddMingzhanActivity.class, intent).setup().get();
		// 11 sites are saved, so type 0 lists 8 + 11 = 19 rows.
		settle(() -> screen.typeAdapter != null && screen.siteAdapter != null && screen.siteAdapter.getCount() == 8 + 11);
		showType(screen, 1); // News: CNN, Reuters (add), The Guardian, Al Jazeera (saved)
		settle(() -> screen.siteAdapter.getCount() == 4);
		// CNN is the first News row. Adding it makes 12 saved sites and 20 rows in type 0.
		tapRowButton(screen, 0);
		settle(() -> saved.size() == 12 && screen.siteAdapter.getCount() == 8 + 12);
		assertEquals(UIUtils.getString(R.string.had_add), ShadowToast.getTextOfLatestToast());

		showType(screen, 1);
		settle(() -> screen.siteAdapter.getCount() == 4);
		tapRowButton(screen, 1); // Reuters: past the limit
		assertEquals(UIUtils.getString(R.string.upper_limit), ShadowToast.getTextOfLatestToast());

		showType(screen, 0);
		settle(() -> screen.siteAdapter.getCount() == 8 + 12);
		tapRowButton(screen, 8); // the first saved site: The Guardian
		// Deleting one brings the list back to 11 saved sites and 19 rows.
		settle(() -> saved.size() == 11 && screen.siteAdapter.getCount() == 8 + 11);

		click(screen.findViewById(R.id.returnButtonBig));
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
		settle(() -> main.homeFragment.mingzhanDownGridView.getAdapter().getCount() == 9); // 8 saved sites + "more"
		// Al Jazeera is expected at position 8 of the upper grid after the return.
		assertEquals("Al Jazeera", ((MingzhanVO) main.homeFragment.mingzhanUpGridView.getAdapter().getItem(8)).getSitename());
	}
}
