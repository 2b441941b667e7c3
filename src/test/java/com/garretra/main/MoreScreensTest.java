/*
 * Checks the three "more" screens reached from the home tab's sections. Each test starts the main
 * screen and waits until both home sections are in. It then taps one section's more entry, checks
 * which screen was opened, and builds that screen from the very intent the main screen sent.
 * Finally it taps an item and checks that the browser opens that item's address. The tools test
 * uses the grid's last cell, the content test first loads a second page by pulling up at the end
 * of the list, and the sites test counts the sites of one category.
 */
package com.garretra.main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.garretra.R;
import com.garretra.main.activity.HomeMoreToolsActivity;
import com.garretra.main.activity.MoreContentActivity;
import com.garretra.main.activity.MoreZhanActivity;
import com.garretra.main.fragment.MainHomeFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MoreScreensTest extends MainTestCase {

	/**
	 * startMain only waits for the scroll view. Waiting for the section count of 2 is what lets
	 * each test reach the first and second sections by child index.
	 */
	private static MainActivity startWithSections() throws Exception {
		MainActivity main = startMain();
		settle(() -> main.homeFragment.mainLayout.getChildCount() == 2);
		return main;
	}

	@Test
	public void moreToolsOpensFromTheToolsSectionAndOpensTools() throws Exception {
		MainActivity main = startWithSections();
		GridView tools = (GridView) main.homeFragment.mainLayout.getChildAt(0).findViewById(R.id.homeItemToolsGridView);
		// Position 7 is the eighth cell, and the row id passed is the same number.
		tools.performItemClick(null, 7, 7); // the last cell: look more
		Intent intent = opened(main, HomeMoreToolsActivity.class);

		// The screen is built from the intent taken off the main screen, so whatever extras the
		// main screen put on it reach this screen.
		HomeMoreToolsActivity more = Robolectric.buildActivity(HomeMoreToolsActivity.class, intent).setup().get();
		GridView grid = (GridView) more.findViewById(R.id.more_tools);
		settle(() -> grid.getAdapter() != null);
		// The tools grid lists 10 tools. Tapping position 9, the tenth tool, is expected to open
		// the address ending in 10.
		assertEquals(10, grid.getAdapter().getCount());
		grid.performItemClick(null, 9, 9);
		assertBrowserOpened(more, "http://tools.example.com/10");
	}

	@Test
	public void moreContentOpensFromASectionPagesAndOpensContent() throws Exception {
		MainActivity main = startWithSections();
		click(main.homeFragment.mainLayout.getChildAt(1).findViewById(R.id.homeItemTopNewsMoreTextView));
		Intent intent = opened(main, MoreContentActivity.class);

		MoreContentActivity more = Robolectric.buildActivity(MoreContentActivity.class, intent).setup().get();
		PullToRefreshListView list = (PullToRefreshListView) more.findViewById(R.id.more_content_list);
		ListView rows = list.getRefreshableView();
		// A list with header or footer views wraps its adapter in a HeaderViewListAdapter. The
		// wrapped adapter's count is therefore the number of content rows, 25 on the first page.
		settle(() -> rows.getAdapter() != null && ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() == 25);
		// count - 2 is the last content row, because the footer takes the last position. Selecting
		// it brings the list to its end before the pull up.
		rows.setSelection(rows.getCount() - 2);
		settle(() -> rows.getLastVisiblePosition() >= rows.getCount() - 2);
		pull(list, true);
		// The pull up loads one more page of 2 rows, so the count goes from 25 to 27.
		settle(() -> ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() == 27);
		// Position 26 is the 27th row, which was just loaded, and it is expected to open the
		// headline address ending in 27.
		View row = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getView(26, null, rows);
		click(row.findViewById(R.id.morecontent_ll));
		assertBrowserOpened(more, "http://news.example.com/headline/27");
	}

	@Test
	public void moreSitesOpensFromACategoryAndOpensSites() throws Exception {
		MainActivity main = startWithSections();
		MainHomeFragment home = main.homeFragment;
		View firstCategory = home.mainLayout.getChildAt(1).findViewById(R.id.homeItemToolsNewsLinearLyout);
		click(firstCategory.findViewById(R.id.homeUrlItemTtitle));
		Intent intent = opened(main, MoreZhanActivity.class);

		MoreZhanActivity more = Robolectric.buildActivity(MoreZhanActivity.class, intent).setup().get();
		GridView grid = (GridView) more.findViewById(R.id.more_zhan);
		settle(() -> grid.getAdapter() != null);
		// Tapping position 1, the second site of that type, is expected to open the address below.
		assertEquals(4, grid.getAdapter().getCount()); // every site of the "News" type
		grid.performItemClick(null, 1, 1);
		assertBrowserOpened(more, "http://www.reuters.com");
	}
}
