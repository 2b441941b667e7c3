/*
 * Checks how favourites sync with the server for a logged-in user with id 10001. A page starred in
 * the browser must replace the server's list once the favourites screen closes and the sync
 * service it started has run. Logging out while favourites exist only on the server must empty
 * that list and end the session. The upload service must stop itself once its work is done.
 * Robolectric only records service starts, so each test builds and runs the service itself from
 * the intent the screen sent.
 */
package com.garretra.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.content.Intent;

import com.garretra.AppTestCase;
import com.garretra.R;
import com.garretra.common.util.LoginUtil;
import com.garretra.setting.activity.SettingFavoriteActivity;
import com.garretra.setting.service.FavoriteService;
import com.garretra.setting.service.ReviseaFavoriteService;
import com.garretra.web.WebActivity;
import com.garretra.web.storage.FavoritesDao;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class FavouriteSyncTest extends AppTestCase {

	@Test
	public void starredPageReplacesTheServerFavouritesWhenTheFavouritesScreenCloses() throws Exception {
		login("reader@mail.example,reader123,10001");
		JsonObject stale = new JsonObject();
		stale.addProperty("id", "77");
		stale.addProperty("name", "Old");
		stale.addProperty("url", "http://old.example/");
		stale.addProperty("userid", "10001");
		// A CopyOnWriteArrayList lets the polling test read the list while it is being changed.
		List<JsonObject> onServer = new CopyOnWriteArrayList<>(List.of(stale));
		server.state.favourites.put("10001", onServer);

		Intent page = new Intent().putExtra("url", "http://c.example/");
		WebActivity browser = Robolectric.buildActivity(WebActivity.class, page).setup().get();
		browser.findViewById(R.id.web_footerbar_btn4_LL).performClick();

		SettingFavoriteActivity favourites = Robolectric.buildActivity(SettingFavoriteActivity.class).setup().get();
		// Closing the favourites screen starts the sync service, and the next line takes that
		// start.
		favourites.findViewById(R.id.setting_favority_returnButtonBig).performClick();
		Intent sync = shadowOf(favourites).getNextStartedService();
		// startCommand(0, 1) runs the command with no flags and start id 1.
		Robolectric.buildService(ReviseaFavoriteService.class, sync).create().startCommand(0, 1);

		// The list must hold exactly one entry, the starred page, which means the stale entry was
		// replaced rather than kept.
		waitFor(() -> onServer.size() == 1 && onServer.get(0).get("url").getAsString().equals("http://c.example/"));
		assertEquals("10001", onServer.get(0).get("userid").getAsString());
	}

	@Test
	public void logoutWithFavouritesOnlyOnTheServerEndsTheSession() throws Exception {
		login("reader@mail.example,reader123,10001");
		List<JsonObject> onServer = new CopyOnWriteArrayList<>(List.of(JsonParser.parseString(
				"{\"id\":\"78\",\"name\":\"Old\",\"url\":\"http://old.example/\",\"userid\":\"10001\"}").getAsJsonObject()));
		server.state.favourites.put("10001", onServer);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.setting_tv_logout).performClick();
		Robolectric.buildService(ReviseaFavoriteService.class, shadowOf(settings).getNextStartedService()).create().startCommand(0, 1);
		// Both conditions must hold together: the server list is empty and the user is cleared.
		waitFor(() -> onServer.isEmpty() && LoginUtil.user == null);
	}

	@Test
	public void uploadAtExitStopsTheServiceWhenDone() throws Exception {
		login("reader@mail.example,reader123,10001");
		FavoritesDao.addFavorite("Page C", "http://c.example/");
		// The service is started without an intent. It uploads the favourite added above for the
		// logged-in user.
		FavoriteService upload = Robolectric.buildService(FavoriteService.class).create().startCommand(0, 1).get();
		waitFor(() -> shadowOf(upload).isStoppedBySelf());
		assertEquals("http://c.example/", server.state.favourites.get("10001").get(0).get("url").getAsString());
	}
}
