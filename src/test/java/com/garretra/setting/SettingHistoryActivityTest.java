/*
 * Checks the history screen with two visited pages that are also stored as favourites.
 * Long-pressing the first row and confirming the dialog must remove it from the list and from
 * HistoryDao while leaving its favourite in place.
 */
package com.garretra.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;

import com.garretra.AppTestCase;
import com.garretra.R;
import com.garretra.setting.activity.SettingHistoryActivity;
import com.garretra.web.storage.FavoritesDao;
import com.garretra.web.storage.HistoryDao;
import com.garretra.web.vo.WebHistoryVO;

public class SettingHistoryActivityTest extends AppTestCase {

	@Test
	public void listsVisitedPagesAndDeletesOnlyTheHistoryRow() {
		HistoryDao.addHistory("Page A", "http://a.example/");
		HistoryDao.addHistory("Page B", "http://b.example/");
		// The same urls are favourites too, so the last assertion can tell a history-only delete
		// apart from one that also touches favourites.
		FavoritesDao.addFavorite("Page A", "http://a.example/");
		FavoritesDao.addFavorite("Page B", "http://b.example/");

		SettingHistoryActivity activity = Robolectric.buildActivity(SettingHistoryActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.setting_history_listview);
		// The count is read right after setup() without idling the looper, so the adapter must
		// already be filled during setup.
		assertEquals(2, list.getAdapter().getCount());

		String deleted = ((WebHistoryVO) list.getAdapter().getItem(0)).getUrl();
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the main-thread tasks posted by the dialog click, the same as
		// ShadowLooper.idleMainLooper in the favourites test.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, list.getAdapter().getCount());
		assertFalse(HistoryDao.isUrlInHistory(deleted));
		assertTrue(FavoritesDao.isFavorite(deleted));
	}
}
