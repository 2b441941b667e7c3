/*
 * Checks the favourites screen in one sequence on the same activity and list. The test stores two
 * favourites, then taps the first row to open WebActivity with that row's url, renames the row
 * through the edit button's dialog, and deletes it through the long-press confirm dialog. The
 * first row's url is read once and used to check every later step.
 */
package com.garretra.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.garretra.AppTestCase;
import com.garretra.R;
import com.garretra.setting.activity.SettingFavoriteActivity;
import com.garretra.web.WebActivity;
import com.garretra.web.storage.FavoritesDao;
import com.garretra.web.vo.WebFavoritesVO;

public class SettingFavoriteActivityTest extends AppTestCase {

	/**
	 * Clicks the positive button of the most recently shown dialog. It then runs whatever that
	 * click posted to the main thread, so the caller's assertions see the result.
	 */
	private static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void opensRenamesAndDeletesFavourites() {
		FavoritesDao.addFavorite("Page A", "http://a.example/");
		FavoritesDao.addFavorite("Page B", "http://b.example/");
		SettingFavoriteActivity activity = Robolectric.buildActivity(SettingFavoriteActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.favoriteListView);
		// Runs any work the activity posted during setup before the adapter count is read.
		ShadowLooper.idleMainLooper();
		assertEquals(2, list.getAdapter().getCount());
		// The url is taken from row 0 rather than assumed, so the test does not depend on which
		// favourite the list puts first.
		String first = ((WebFavoritesVO) list.getAdapter().getItem(0)).getUrl();

		shadowOf(list).performItemClick(0);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(first, opened.getStringExtra("url"));

		list.getChildAt(0).findViewById(R.id.edit).performClick();
		ShadowLooper.idleMainLooper();
		((EditText) ShadowAlertDialog.getLatestDialog().findViewById(R.id.ed_tag_name)).setText("Renamed");
		confirm();
		List<WebFavoritesVO> stored = FavoritesDao.getAllFavorites();
		// The renamed favourite is found by url, not position, in the stored list.
		assertEquals("Renamed", stored.stream().filter(f -> f.getUrl().equals(first)).findFirst().get().getTitle());

		// The long-press listener is called directly with a null view, so this works only while
		// that listener does not use its view argument.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		confirm();
		assertFalse(FavoritesDao.isFavorite(first));
		// The count drops from 2 to 1 on the same ListView, so the activity must refresh its
		// adapter in place after the delete.
		assertEquals(1, list.getAdapter().getCount());
	}
}
