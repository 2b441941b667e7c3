package com.garretra.main;

import static org.junit.Assert.assertEquals;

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

	/** Taps the tab strip's tab and returns that tab's view. */
	private static View showTab(MainActivity main, int index, Fragment fragment) throws Exception {
		click(((ViewGroup) main.tabIndicator.getChildAt(0)).getChildAt(index));
		return fragment.getView();
	}

	private static int rows(PullToRefreshListView list) {
		ListView view = list.getRefreshableView();
		return view.getAdapter() == null ? 0
				: view.getAdapter().getCount() - view.getHeaderViewsCount() - view.getFooterViewsCount();
	}

	/** Scrolls the list to its end and pulls it up there. */
	private static void pullUp(PullToRefreshListView list) throws Exception {
		ListView view = list.getRefreshableView();
		view.setSelection(view.getCount() - 2); // the last row (the footer below it can't be selected)
		settle(() -> view.getLastVisiblePosition() >= view.getCount() - 2);
		pull(list, true);
	}

	@Test
	public void newsTabLoadsWhenShownPagesOnPullUpAndOpensNews() throws Exception {
		MainActivity main = startMain();
		PullToRefreshListView list = (PullToRefreshListView) showTab(main, 1, main.newsFragment).findViewById(R.id.main_news_listView);
		settle(() -> rows(list) == 17); // the first three news are in the slider above the list
		pullUp(list);
		settle(() -> rows(list) == 19);
		list.getRefreshableView().performItemClick(null, 3, 3);
		assertBrowserOpened(main, "http://news.example.com/4");
	}

	@Test
	public void shopTabLoadsWhenShownPagesOnPullUpAndOpensItems() throws Exception {
		MainActivity main = startMain();
		View tab = showTab(main, 2, main.shopFragment);
		ViewGroup left = (ViewGroup) tab.findViewById(R.id.leftLayout);
		ViewGroup right = (ViewGroup) tab.findViewById(R.id.rightLayout);
		settle(() -> left.getChildCount() + right.getChildCount() == 20);
		PullToRefreshScrollView scroll = (PullToRefreshScrollView) tab.findViewById(R.id.shopPullRefreshScrollview);
		ScrollView inner = scroll.getRefreshableView();
		inner.scrollTo(0, inner.getChildAt(0).getHeight());
		pull(scroll, true);
		settle(() -> left.getChildCount() + right.getChildCount() == 22);
		click(left.getChildAt(0).findViewById(R.id.shop_item));
		assertBrowserOpened(main, "http://shop.example.com/item/1");
	}

	@Test
	public void readTabLoadsWhenShownPagesOnPullUpAndOpensBooks() throws Exception {
		MainActivity main = startMain();
		PullToRefreshListView list = (PullToRefreshListView) showTab(main, 3, main.readFragment).findViewById(R.id.mainReadPullRefreshListView);
		settle(() -> rows(list) == 20);
		pullUp(list);
		settle(() -> rows(list) == 22);
		list.getRefreshableView().performItemClick(null, 2, 2);
		assertBrowserOpened(main, "http://books.example.com/2");
	}

	@Test
	public void appsTabLoadsWhenShownAndPagesOnPullUp() throws Exception {
		MainActivity main = startMain();
		PullToRefreshListView list = (PullToRefreshListView) showTab(main, 4, main.appFragment).findViewById(R.id.main_app_pullToRefresh);
		settle(() -> rows(list) == 20);
		pullUp(list);
		settle(() -> rows(list) == 22);
	}

	@Test
	public void appDetailTogglesAndDownloadOpensWithAWifiQuestionOffWifi() throws Exception {
		MainActivity main = startMain();
		PullToRefreshListView list = (PullToRefreshListView) showTab(main, 4, main.appFragment).findViewById(R.id.main_app_pullToRefresh);
		settle(() -> rows(list) == 20);
		AppListAdapter apps = (AppListAdapter) ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
		ViewGroup parent = list.getRefreshableView();
		click(apps.getView(0, null, parent).findViewById(R.id.app_imgbtn_showparticular));
		assertEquals(View.VISIBLE, apps.getView(0, null, parent).findViewById(R.id.app_layout_introduction).getVisibility());
		click(apps.getView(0, null, parent).findViewById(R.id.app_imgbtn_showparticular));
		assertEquals(View.GONE, apps.getView(0, null, parent).findViewById(R.id.app_layout_introduction).getVisibility());

		// on a mobile network: asked first
		onNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS);
		click(apps.getView(1, null, parent).findViewById(R.id.app_imgbtn_down));
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		click(question.getButton(AlertDialog.BUTTON_POSITIVE));
		assertBrowserOpened(main, "http://apps.example.com/download/2.apk");

		// on Wi-Fi: opened at once
		onNetwork(ConnectivityManager.TYPE_WIFI, 0);
		click(apps.getView(2, null, parent).findViewById(R.id.app_imgbtn_down));
		assertEquals("http://apps.example.com/download/3.apk", ShadowToast.getTextOfLatestToast());
		assertBrowserOpened(main, "http://apps.example.com/download/3.apk");
	}
}
