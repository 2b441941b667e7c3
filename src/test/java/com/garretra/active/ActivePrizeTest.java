/*
 * Tests the prize screens reached from the activity centre's home page: the winners and records
 * pager, and the PC prize screen that it links to. The helpers get a page's view through the pager
 * adapter, get a list inside that page, and read a row's text by asking the list adapter to bind a
 * fresh row. Each test first waits until the pages' asynchronous loads have filled the lists it
 * reads.
 */
package com.garretra.active;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.activity.ActivePCZhongJiangActivity;
import com.garretra.active.activity.ActiveZhongJiangActivity;

public class ActivePrizeTest extends ActiveTestCase {

	/**
	 * The view is null until the fragment handed back by getItem has created it, so callers read
	 * pages only after the screen is set up.
	 */
	private static View page(ViewPager pager, int index) {
		return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
	}

	private static ListView list(View page, int id) {
		return (ListView) page.findViewById(id);
	}

	/** Text of a view in a row of a list. */
	private static String row(ListView list, int position, int id) {
		// No recycled view is passed, so the adapter binds a fresh row for that position, even one
		// that is not laid out on screen.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	/** The periods the PC winners page asked for at start have come (its list for 详细). */
	private static boolean periodsLoaded(ViewPager pager) {
		// The period names are held in a private field, so reflection is the only way to see that
		// they have arrived.
		Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
		try {
			Field periods = page.getClass().getDeclaredField("periodNames");
			periods.setAccessible(true);
			return !((List<?>) periods.get(page)).isEmpty();
		} catch (ReflectiveOperationException e) {
			// A missing field or a blocked access fails the test at once, instead of waitFor
			// reading it as periods that have not loaded yet.
			throw new AssertionError(e);
		}
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void winnersAndRecordsTabs() throws Exception {
		login("reader@mail.example,reader123,10001");
		ActiveZhongJiangActivity screen = openedFromCentre(R.id.active_center_tv_zhongjiang, ActiveZhongJiangActivity.class);
		assertFirstTabMarked(screen.tabIndicator);
		View winners = page(screen.pager, 0);
		View records = page(screen.pager, 1);
		ListView winnerList = list(winners, R.id.mingdan_lv);
		// Both pages start loading together, and each list gets its adapter only when its reply
		// arrives.
		waitFor(() -> winnerList.getAdapter() != null && list(records, R.id.zhongjiang_lv).getAdapter() != null);

		assertEquals("第2期中奖名单", text(winners, R.id.xiangxi));
		assertEquals("奖品：充值卡100元", row(winnerList, 0, R.id.jiangxiang));
		// Tapping the 详细 heading shows the list of periods, and item 1 of that list is 第1期.
		click(winners.findViewById(R.id.xiangxi));
		ListView periods = list(winners, R.id.qishu_lv);
		assertEquals("第1期", periods.getAdapter().getItem(1));
		// Picking a period reloads the winner list, so the wait is for its first row to change to
		// that period's prize.
		periods.performItemClick(null, 1, 1);
		waitFor(() -> row(winnerList, 0, R.id.jiangxiang).equals("奖品：手机一部"));
		assertEquals("第1期中奖名单", text(winners, R.id.xiangxi));
		// The ID number is shown masked in this row.
		assertEquals("身份证号码：4403**********1233", row(winnerList, 0, R.id.name));

		ListView recordList = list(records, R.id.zhongjiang_lv);
		assertEquals("期数：第1期", row(recordList, 0, R.id.qishu));
		assertEquals("奖品：充值卡50元", row(recordList, 0, R.id.jiangxiang));
		assertEquals("期数：第2期", row(recordList, 1, R.id.qishu));
	}

	@Test
	public void pcPrizesOpenFromThePrizesAndLeadBack() throws Exception {
		login("reader@mail.example,reader123,10001");
		ActiveZhongJiangActivity screen = openedFromCentre(R.id.active_center_tv_zhongjiang, ActiveZhongJiangActivity.class);
		ActivePCZhongJiangActivity pc = opened(screen, R.id.bt_right, ActivePCZhongJiangActivity.class);
		assertFirstTabMarked(pc.tabIndicator);
		View winners = page(pc.pager, 0);
		ListView prizes = list(winners, R.id.zhongjiang_lv);
		// The tap below needs the period list, so the wait covers both the two prizes and the
		// periods.
		waitFor(() -> prizes.getAdapter().getCount() == 2 && periodsLoaded(pc.pager));
		assertEquals("奖品：手机一部", row(prizes, 0, R.id.jiangxiang));
		click(winners.findViewById(R.id.xiangxi));
		// After the tap, this same list shows the periods, and its second entry is "2".
		assertEquals("2", prizes.getAdapter().getItem(1));
		assertEquals(View.VISIBLE, page(pc.pager, 1).findViewById(R.id.no_jiangPC).getVisibility());

		// The right-hand button on the PC screen starts the ordinary prize screen again.
		click(pc, R.id.bt_right);
		assertEquals(ActiveZhongJiangActivity.class.getName(),
				shadowOf(pc).getNextStartedActivity().getComponent().getClassName());
	}
}
