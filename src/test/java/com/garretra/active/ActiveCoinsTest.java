/*
 * Exercises the coin screens for member 10001, each check waiting on the main looper when it
 * depends on a reply. It covers the two-tab coin screen, whose today and detail pages each load a
 * list, and the detail page's period picker. It also checks the PC coin and PC ranking screens,
 * reached through the right title button and leading back the same way, and the ranking screen
 * with masked e-mail addresses. Pages are taken from the pager's FragmentStatePagerAdapter and
 * read through their fragments' views. The ranking's first row is also fed a list directly through
 * the screen's handler.
 */
package com.garretra.active;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.activity.ActiveLaoBiActivity;
import com.garretra.active.activity.ActivePCLaoBiActivity;
import com.garretra.active.activity.ActivePCPaiHangActivity;
import com.garretra.active.activity.ActivePaiHangActivity;
import com.garretra.active.model.UserAccount;
import com.garretra.common.message.HandlerMessage;

import stubserver.ServerState;

public class ActiveCoinsTest extends ActiveTestCase {

	/**
	 * Returns the view of the fragment that getItem gives for that index; getView is null for a
	 * fragment whose view has not been created.
	 */
	private static View page(ActiveLaoBiActivity screen, int index) {
		Fragment fragment = ((FragmentStatePagerAdapter) screen.viewPager.getAdapter()).getItem(index);
		return fragment.getView();
	}

	/** Text of a view in the first row of a list. */
	private static String row(View page, int id) {
		ListView list = (ListView) page.findViewById(R.id.zhongjiang_lv);
		// Builds the first row from the adapter with no view to reuse, so the text read is what
		// the adapter writes into a fresh row, whether or not the list has laid that row out.
		return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void todayAndDetailTabs() throws Exception {
		login("reader@mail.example,reader123,10001");
		ServerState.ActiveDay today = new ServerState.ActiveDay();
		today.memberId = "10001";
		today.bout = "3";
		today.date = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		// Three coins in the second slot of today's entry. The today page shows them as 3 out of
		// 10 and the detail page as a +3 line. The running total reads 8 here, where two coins in
		// the first slot read 7 in ActiveCenterTest.
		today.phone[1] = 3;
		server.state.activeDays.add(today);
		ActiveLaoBiActivity screen = openedFromCentre(R.id.active_center_tv_laobi, ActiveLaoBiActivity.class);
		assertFirstTabMarked(screen.tabIndicator);
		View todayPage = page(screen, 0);
		View detailPage = page(screen, 1);
		waitFor(() -> ((ListView) todayPage.findViewById(R.id.zhongjiang_lv)).getAdapter() != null
				&& text(todayPage, R.id.zuixin).length() > 0
				&& ((ListView) detailPage.findViewById(R.id.zhongjiang_lv)).getAdapter() != null);

		assertEquals(" 本期累计捞币：8", text(todayPage, R.id.zuixin));
		assertEquals("已获得3/总数10", row(todayPage, R.id.laobi2));
		assertEquals("捞币 +3", row(detailPage, R.id.laobi2));
		assertEquals(2, ((ListView) detailPage.findViewById(R.id.zhongjiang_lv)).getAdapter().getCount());

		// Tapping the heading brings up the period list. Its entries are strings, and position 2
		// holds the first period.
		click(detailPage.findViewById(R.id.zuixin));
		ListView periods = (ListView) detailPage.findViewById(R.id.qishu_lv);
		assertEquals("第1期", periods.getAdapter().getItem(2));
		// A null view, with position and id both 2, runs the list's item-click listener as a tap
		// on that entry would. The heading and rows change only once that period's reply has been
		// handled, hence the wait.
		periods.performItemClick(null, 2, 2);
		waitFor(() -> text(detailPage, R.id.zuixin).equals("第1期捞币明细")
				&& row(detailPage, R.id.time).equals("2015-02-10"));
		assertEquals("捞币 +4", row(detailPage, R.id.laobi1));

		click(detailPage.findViewById(R.id.zuixin));
		periods.performItemClick(null, 1, 1); // 第2期: nothing earned, and no rows of 第1期 left under the notice
		waitFor(() -> detailPage.findViewById(R.id.no_jiang_rl).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, detailPage.findViewById(R.id.zhongjiang_lv).getVisibility());
	}

	@Test
	public void pcCoinsScreens() throws Exception {
		login("reader@mail.example,reader123,10001");
		ActiveLaoBiActivity screen = openedFromCentre(R.id.active_center_tv_laobi, ActiveLaoBiActivity.class);
		// The right title button leads to the PC coin screen. Its detail page shows its empty
		// notice without any waitFor, so that notice is already visible right after setup.
		ActivePCLaoBiActivity pc = opened(screen, R.id.bt_right, ActivePCLaoBiActivity.class);
		assertFirstTabMarked(pc.tabIndicator);
		View pcDetail = ((FragmentStatePagerAdapter) pc.viewPager.getAdapter()).getItem(1).getView();
		assertEquals(View.VISIBLE, pcDetail.findViewById(R.id.no_jiangPC).getVisibility());
		// The same button on the PC screen leads back by starting ActiveLaoBiActivity, as the next
		// started intent shows.
		click(pc, R.id.bt_right);
		assertEquals(ActiveLaoBiActivity.class.getName(),
				shadowOf(pc).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rankingListWithMaskedNames() throws Exception {
		login("reader@mail.example,reader123,10001");
		ActivePaiHangActivity ranking = openedFromCentre(R.id.active_center_tv_paihang, ActivePaiHangActivity.class);
		waitFor(() -> ranking.findViewById(R.id.paihang2).getVisibility() == View.VISIBLE
				&& text(ranking, R.id.paiming).length() > 0);
		// Each address keeps its first two characters, then *** and the domain, as both ranked
		// rows show.
		assertEquals("st***@mail.example", text(ranking, R.id.youxiang1));
		assertEquals("25捞币", text(ranking, R.id.laobi1));
		assertEquals("re***@mail.example", text(ranking, R.id.youxiang2));
		assertEquals("5捞币", text(ranking, R.id.laobi2));
		assertEquals("当前排行：2", text(ranking, R.id.paiming));
		// With only two ranked rows filled, the third row stays hidden.
		assertEquals(View.GONE, ranking.findViewById(R.id.paihang3).getVisibility());

		// a ranked member with no coins: the id alone, fewer than fourteen digits
		UserAccount noCoins = new UserAccount();
		noCoins.setNickname("new@mail.example");
		noCoins.setUserId(10004L);
		// Hands a one-member list straight to the screen's handler under code 25, with no server
		// call. The following idle runs the handler so the first row is updated before it is read.
		HandlerMessage.of(25).setObj(new ArrayList<UserAccount>(Arrays.asList(noCoins))).sendTo(ranking.messageHandler);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0捞币", text(ranking, R.id.laobi1));
	}

	@Test
	public void pcRankingOpensFromTheRankingAndLeadsBack() throws Exception {
		login("reader@mail.example,reader123,10001");
		ActivePaiHangActivity ranking = openedFromCentre(R.id.active_center_tv_paihang, ActivePaiHangActivity.class);
		ActivePCPaiHangActivity pc = opened(ranking, R.id.bt_right, ActivePCPaiHangActivity.class);
		// The PC ranking screen has its own title, which sets it apart from the ranking screen it
		// was opened from.
		assertEquals("PC排行榜", text(pc, R.id.titleTextViewName));
		click(pc, R.id.bt_right);
		assertEquals(ActivePaiHangActivity.class.getName(),
				shadowOf(pc).getNextStartedActivity().getComponent().getClassName());
	}
}
