/*
 * Exercises the four list tabs after Home. Each test taps a tab in the strip and waits until the
 * pager has really scrolled to it. It then waits for the tab's first page, pulls up at the end for
 * a second page, and taps an item to check the browser address. Counts come either from a list's
 * adapter without its header and footer rows, or from the sum of the shop tab's two columns;
 * listed decides which applies by looking for known view ids. One test runs on 2G, where the pager
 * keeps fewer neighbour pages, to check that a tab whose view was dropped loads its first page
 * again when shown.
 */
package com.garretra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import com.garretra.R;
import com.garretra.main.adapter.AppListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class TabsTest extends MainTestCase {

	/** Taps the tab strip's tab, waits for the pager to get there and returns that tab's view. */
	private static View showTab(MainActivity main, int index, Fragment fragment) throws Exception {
		// The tab strip's first child holds one view per tab, so index is also the tab's position
		// in the pager.
		click(((ViewGroup) main.tabIndicator.getChildAt(0)).getChildAt(index));
		settle(() -> { // the pager slides there a step each drawn frame, and settles a frame after
			// A tab counts as there once its view's left edge equals the pager's scroll offset.
			// getView is null until the fragment has made its view.
			boolean there = fragment.getView() != null && fragment.getView().getLeft() == main.viewPager.getScrollX();
			// This call steps the pager's scroll by hand. It runs after the check, so each poll
			// compares the position before that step.
			main.viewPager.computeScroll();
			return there;
		});
		return fragment.getView();
	}

	private static int rows(PullToRefreshListView list) {
		ListView view = list.getRefreshableView();
		// Returns 0 while there is no adapter yet, and otherwise the total count minus the header
		// and footer views, which leaves only the content rows.
		return view.getAdapter() == null ? 0
				: view.getAdapter().getCount() - view.getHeaderViewsCount() - view.getFooterViewsCount();
	}

	/** Rows (or shop items) listed in a tab's view. */
	private static int listed(View tab) {
		// A view that has the left column is treated as the shop tab, and its item count is the
		// sum of both columns.
		ViewGroup left = (ViewGroup) tab.findViewById(R.id.leftLayout);
		if (left != null) {
			return left.getChildCount() + ((ViewGroup) tab.findViewById(R.id.rightLayout)).getChildCount();
		}
		// Otherwise the rows of the first news, read or app list found in the view are counted. If
		// none is found, the count is 0.
		for (int id : new int[] { R.id.main_news_listView, R.id.mainReadPullRefreshListView, R.id.main_app_pullToRefresh }) {
			if (tab.findViewById(id) != null) {
				return rows((PullToRefreshListView) tab.findViewById(id));
			}
		}
		return 0;
	}

	/** Scrolls the list to its end and pulls it up there. */
	private static void pullUp(PullToRefreshListView list) throws Exception {
		ListView view = list.getRefreshableView();
		view.setSelection(view.getCount() - 2); // the last row (the footer below it can't be selected)
		// Waits until the last content row is laid out on screen, so that the pull starts from the
		// end of the list.
		settle(() -> view.getLastVisiblePosition() >= view.getCount() - 2);
		pull(list, true);
	}

	@Test
	public void newsTabLoadsWhenShownPagesOnPullUpAndOpensNews() throws Exception {
		MainActivity main = startMain();
		PullToRefreshListView list = (PullToRefreshListView) showTab(main, 1, main.newsFragment).findViewById(R.id.main_news_listView);
		settle(() -> rows(list) == 17); // the first three news are in the slider above the list
		pullUp(list);
		// One pull up adds 2 news rows, so the count goes from 17 to 19.
		settle(() -> rows(list) == 19);
		// Position 3 is expected to open the address of news 4.
		list.getRefreshableView().performItemClick(null, 3, 3);
		assertBrowserOpened(main, "http://news.example.com/4");
	}

	@Test
	public void shopTabLoadsWhenShownPagesOnPullUpAndOpensItems() throws Exception {
		// The first seed item's image width is set to 0 before the tab loads, to check that the
		// columns still stay even with such an item.
		server.state.seed.getAsJsonArray("shopItems").get(0).getAsJsonObject().addProperty("imgWidth", 0);
		MainActivity main = startMain();
		View tab = showTab(main, 2, main.shopFragment);
		ViewGroup left = (ViewGroup) tab.findViewById(R.id.leftLayout);
		ViewGroup right = (ViewGroup) tab.findViewById(R.id.rightLayout);
		// The first page holds 20 items across both columns.
		settle(() -> left.getChildCount() + right.getChildCount() == 20);
		assertTrue(Math.abs(left.getChildCount() - right.getChildCount()) <= 2); // the first image had no width
		PullToRefreshScrollView scroll = (PullToRefreshScrollView) tab.findViewById(R.id.shopPullRefreshScrollview);
		ScrollView inner = scroll.getRefreshableView();
		// scrollTo clamps to the largest scroll the view allows, so scrolling by the content
		// height leaves it at its bottom, where the pull up starts.
		inner.scrollTo(0, inner.getChildAt(0).getHeight());
		pull(scroll, true);
		// One more page adds 2 items, so the count goes from 20 to 22.
		settle(() -> left.getChildCount() + right.getChildCount() == 22);
		// The first item in the left column is expected to be item 1.
		click(left.getChildAt(0).findViewById(R.id.shop_item));
		assertBrowserOpened(main, "http://shop.example.com/item/1");
	}

	@Test
	public void readTabLoadsWhenShownPagesOnPullUpToTheLastAndOpensBooks() throws Exception {
		MainActivity main = startMain();
		View tab = showTab(main, 3, main.readFragment);
		PullToRefreshListView list = (PullToRefreshListView) tab.findViewById(R.id.mainReadPullRefreshListView);
		settle(() -> rows(list) == 20);
		pullUp(list);
		// This also waits for the spinner to stop, so that the next pull starts a new load instead
		// of landing during this one.
		settle(() -> rows(list) == 22 && !list.isRefreshing());
		pullUp(list); // past the last page: said, and the spinner stops
		// The third pull is expected to raise this toast, compared as it stands.
		settle(() -> "已经是最后一页了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, tab.findViewById(R.id.homeReadProgressbar).getVisibility());
		// Position 2 is expected to open the address of book 2.
		list.getRefreshableView().performItemClick(null, 2, 2);
		assertBrowserOpened(main, "http://books.example.com/2");
	}

	@Test
	public void onTwoGATabShownAgainAfterThePagerDroppedItsViewLoadsItsFirstPage() throws Exception {
		onNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE); // the pager keeps one neighbour page
		MainActivity main = startMain();
		Fragment[] fragments = { main.homeFragment, main.newsFragment, main.shopFragment, main.readFragment, main.appFragment };
		int[] firstPage = { 0, 7, 10, 10, 10 }; // pages of 10 on 2G; news: the first three are in the slider
		for (int tab = 1; tab <= 4; tab++) {
			int expected = firstPage[tab];
			View first = showTab(main, tab, fragments[tab]);
			// The first view must reach its page size before the test leaves it. That way the
			// later check counts a fresh load and not leftover rows.
			settle(() -> listed(first) == expected);
			int away = tab <= 2 ? 4 : 0; // far enough for the pager to drop this tab's view
			showTab(main, away, fragments[away]); // News → Apps → Home → News; Read → Home → Read
			showTab(main, 0, fragments[0]);
			View again = showTab(main, tab, fragments[tab]);
			// A different view object shows that the fragment built its view again instead of
			// keeping the old one.
			assertNotSame(first, again);
			// The rebuilt view reaches the same count again: 7 for News and 10 for each of the
			// others.
			settle(() -> listed(again) == expected);
		}
	}

	@Test
	public void appsTabLoadsWhenShownPagesOnPullUpAndItsDownloadAsksOffWifi() throws Exception {
		MainActivity main = startMain();
		PullToRefreshListView list = (PullToRefreshListView) showTab(main, 4, main.appFragment).findViewById(R.id.main_app_pullToRefresh);
		settle(() -> rows(list) == 20);
		pullUp(list);
		settle(() -> rows(list) == 22);
		// The wrapped adapter is the app list's own adapter. Each check below asks it for a new
		// row view, so the expanded state being checked is the one the adapter keeps for that
		// position.
		AppListAdapter apps = (AppListAdapter) ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
		ViewGroup parent = list.getRefreshableView();
		// The details button toggles the introduction: the first tap shows it and the second tap
		// hides it.
		click(apps.getView(0, null, parent).findViewById(R.id.app_imgbtn_showparticular));
		assertEquals(View.VISIBLE, apps.getView(0, null, parent).findViewById(R.id.app_layout_introduction).getVisibility());
		click(apps.getView(0, null, parent).findViewById(R.id.app_imgbtn_showparticular));
		assertEquals(View.GONE, apps.getView(0, null, parent).findViewById(R.id.app_layout_introduction).getVisibility());

		// on a mobile network: asked first
		onNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS);
		// The network is switched after the list has loaded, which shows that the connection is
		// read at the moment of the tap.
		click(apps.getView(1, null, parent).findViewById(R.id.app_imgbtn_down));
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		// Only after the question is accepted does the browser open the download address.
		click(question.getButton(AlertDialog.BUTTON_POSITIVE));
		assertBrowserOpened(main, "http://apps.example.com/download/2.apk");

		// on Wi-Fi: opened at once
		onNetwork(ConnectivityManager.TYPE_WIFI, 0);
		click(apps.getView(2, null, parent).findViewById(R.id.app_imgbtn_down));
		// On Wi-Fi the address is shown in a toast and opened without asking first.
		assertEquals("http://apps.example.com/download/3.apk", ShadowToast.getTextOfLatestToast());
		assertBrowserOpened(main, "http://apps.example.com/download/3.apk");
	}
}
