/*
 * Seeds a day entry dated today for member 10001 and opens ActiveCenterHomePage with
 * openedFromSettings. It then waits until the coin-progress and rank texts are filled from the
 * reply and checks them. Finally it taps three of the page's rows and checks that the lottery and
 * specification rows start ActiveWebActivity with LocaleConfig's URLs, and that the rules row
 * starts its own screen.
 */
package com.garretra.active;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

import android.content.Intent;

import com.garretra.R;
import com.garretra.active.activity.ActiveCenterHomePage;
import com.garretra.active.activity.ActiveHuoDongGuiZeActivity;
import com.garretra.active.activity.ActiveWebActivity;
import com.garretra.common.locale.LocaleConfig;

import stubserver.ServerState;

public class ActiveCenterTest extends ActiveTestCase {

	@Test
	public void centreShowsTodaysCoinsBalanceAndOpensItsPages() throws Exception {
		login("reader@mail.example,reader123,10001");
		ServerState.ActiveDay today = new ServerState.ActiveDay();
		today.memberId = "10001";
		today.bout = "3";
		// BASIC_ISO_DATE formats the date as yyyyMMdd with no separators, the same form the day
		// entries in ActiveCoinsTest use.
		today.date = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		// Two coins in the first slot of the day's counts; the progress text reads them back as 2
		// out of 60.
		today.phone[0] = 2;
		server.state.activeDays.add(today);

		ActiveCenterHomePage home = openedFromSettings(ActiveCenterHomePage.class);
		waitFor(() -> !text(home, R.id.active_center_tv_daylaobi).isEmpty()
				&& !text(home, R.id.active_center_tv_rank).isEmpty());
		assertEquals("当日捞币进度: 2/60", text(home, R.id.active_center_tv_daylaobi));
		assertEquals(" 本期累计捞币：7", text(home, R.id.active_center_tv_total));
		assertEquals("当前排行：2", text(home, R.id.active_center_tv_rank));

		// getNextStartedActivity takes each started intent off the queue, so after each click the
		// next call sees only the intent that click started.
		click(home, R.id.active_center_tv_lottery);
		Intent lottery = shadowOf(home).getNextStartedActivity();
		assertEquals(ActiveWebActivity.class.getName(), lottery.getComponent().getClassName());
		assertEquals(LocaleConfig.lotteryUrl, lottery.getStringExtra("url"));
		click(home, R.id.active_center_tv_specification);
		assertEquals(LocaleConfig.specificationUrl, shadowOf(home).getNextStartedActivity().getStringExtra("url"));
		click(home, R.id.active_center_tv_guize);
		assertEquals(ActiveHuoDongGuiZeActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
