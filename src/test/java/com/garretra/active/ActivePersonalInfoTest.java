/*
 * Drives the activity-centre sign-up form for a member who has not joined yet. The form is opened
 * from the avatar on the settings screen and submitted several times. Each bad entry (name, then
 * phone, then ID card) must raise its own toast. The last, valid submission must store the ID card
 * on the stub server and start the centre's home page, which then shows the member's rank, coin
 * total and name.
 */
package com.garretra.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import com.garretra.R;
import com.garretra.active.activity.ActiveCenterHomePage;
import com.garretra.active.activity.ActivePersonalInformationAddActivity;
import com.garretra.common.util.LoginUtil;

public class ActivePersonalInfoTest extends ActiveTestCase {

	@Test
	public void firstVisitFormOpensTheCentreWithCoinsAndRank() throws Exception {
		login("joiner@mail.example,joiner123,10004");
		// The account starts outside the activity, and in that state the avatar is expected to
		// open the sign-up form.
		assertFalse(LoginUtil.isJoinActive());
		ActivePersonalInformationAddActivity form = openedFromSettings(ActivePersonalInformationAddActivity.class);

		// With every field empty the name check fails first, so the name toast is the one shown.
		click(form, R.id.active_sex_btnok);
		assertEquals("姓名格式不正确", ShadowToast.getTextOfLatestToast());
		type(form, R.id.active_personalinformationadd_cet_newname, "王五");
		type(form, R.id.active_psersonalinformationadd_cet_newphone, "12345");
		click(form, R.id.active_sex_btnok);
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		type(form, R.id.active_psersonalinformationadd_cet_newphone, "13600136000");
		// This ID number differs from the accepted one below only in its last digit, so only the
		// form's validity check can refuse it.
		type(form, R.id.active_psersonalinformationadd_cet_newidentitycard, "310115198512034561");
		click(form, R.id.active_sex_btnok);
		assertEquals("请输入真实有效的身份证号码", ShadowToast.getTextOfLatestToast());
		type(form, R.id.active_psersonalinformationadd_cet_newidentitycard, "310115198512034562");
		click(form, R.id.active_sex_btnok);
		// The form finishes after the server answers, so the stored ID card and the next started
		// activity can only be checked after this wait.
		waitFor(form::isFinishing);

		assertEquals("310115198512034562", server.state.accountById("10004").idCard);
		Intent next = shadowOf(form).getNextStartedActivity();
		assertEquals(ActiveCenterHomePage.class.getName(), next.getComponent().getClassName());
		// The home page is built from the very intent the form started, so whatever the form put
		// in it reaches the page.
		ActiveCenterHomePage home = Robolectric.buildActivity(ActiveCenterHomePage.class, next).setup().get();
		// The rank text stays empty until the page's request has answered.
		waitFor(() -> !text(home, R.id.active_center_tv_rank).isEmpty());
		assertEquals("当前排行：3", text(home, R.id.active_center_tv_rank));
		assertEquals(" 本期累计捞币：0", text(home, R.id.active_center_tv_total));
		assertEquals("王五", text(home, R.id.active_center_tv_name));
	}
}
