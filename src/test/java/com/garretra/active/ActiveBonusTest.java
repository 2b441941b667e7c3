/*
 * Checks the bonus screen for two logged-in members. For the first, the yibangding panel shows
 * along with a list of bonus rows, one of them added by the test. For the second, the weibangding
 * panel and the empty notice show, and tapping the bind button opens a dialog. Each test seeds
 * server.state where it needs to, opens the screen with openedFromCentre and then waits on the
 * main looper, because the panels and rows appear only after the HTTP reply has been handled
 * there.
 */
package com.garretra.active;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.activity.ActiveJiangJinActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ActiveBonusTest extends ActiveTestCase {

	/**
	 * Read again on each pass of a waitFor condition, so it reflects the screen at that moment
	 * rather than at the first call.
	 */
	private static int visibility(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void boundMemberSeesTheBonusList() throws Exception {
		login("reader@mail.example,reader123,10001");
		JsonObject withoutStatus = new JsonObject(); // a row the server sends with no claim status
		withoutStatus.addProperty("userId", "10001");
		withoutStatus.addProperty("insDate", 1420070400000L);
		withoutStatus.addProperty("diffval", "2");
		withoutStatus.addProperty("balance", "2");
		// Added to server.state before the screen opens, so the row is part of the first reply the
		// screen loads.
		server.state.activeBonus.add(withoutStatus);
		ActiveJiangJinActivity screen = openedFromCentre(R.id.active_center_tv_jiangjin, ActiveJiangJinActivity.class);
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.zhongjiang_lv)).getRefreshableView();
		waitFor(() -> visibility(screen, R.id.yibangding) == View.VISIBLE && list.getAdapter() != null);
		assertEquals(View.GONE, visibility(screen, R.id.weibangding));
		// Adapter positions count the list's header views first, so the first data row sits at
		// getHeaderViewsCount(). The two rows listed before the added one come first, and the
		// added row is the third.
		View newest = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("8元", ((TextView) newest.findViewById(R.id.jiangjin)).getText().toString());
		assertEquals("未领取", ((TextView) newest.findViewById(R.id.lingjiang)).getText().toString());
		View older = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
		assertEquals("5元", ((TextView) older.findViewById(R.id.jiangjin)).getText().toString());
		// The older row's view is passed as the view to reuse, so this also covers a recycled row.
		// The row without a claim status must show an empty claim text, not whatever the reused
		// view held.
		View oldest = list.getAdapter().getView(list.getHeaderViewsCount() + 2, older, list);
		assertEquals("2元", ((TextView) oldest.findViewById(R.id.jiangjin)).getText().toString());
		assertEquals("", ((TextView) oldest.findViewById(R.id.lingjiang)).getText().toString());
	}

	@Test
	public void unboundMemberWithoutBonusSeesTheEmptyView() throws Exception {
		login("star@mail.example,star123,10003");
		ActiveJiangJinActivity screen = openedFromCentre(R.id.active_center_tv_jiangjin, ActiveJiangJinActivity.class);
		waitFor(() -> visibility(screen, R.id.weibangding) == View.VISIBLE
				&& visibility(screen, R.id.no_jiang_rl) == View.VISIBLE);
		assertEquals(View.GONE, visibility(screen, R.id.yibangding));
		assertEquals(View.GONE, visibility(screen, R.id.zhongjiang_lv));

		// For this member the bind button opens an alert whose message is the alweixin string
		// resource.
		click(screen, R.id.bangding);
		assertEquals(screen.getString(R.string.alweixin),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
