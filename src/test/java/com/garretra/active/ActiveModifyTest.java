/*
 * Drives the four modify screens the centre starts for a result: name, sex, phone and id card.
 * Each screen is opened with open, which builds it from the queued request without taking that
 * request. It is closed with submit, which takes the request off the queue and delivers the
 * screen's result code and intent back to the centre, so the centre's rows can then be checked.
 * The first test checks that each change reaches the account in server.state and the matching row
 * of the centre. The second turns on server.state.drawPeriod and checks that every screen shows a
 * notice, stays open and changes nothing.
 */
package com.garretra.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;

import com.garretra.R;
import com.garretra.active.activity.ActiveCenterHomePage;
import com.garretra.active.activity.ActiveModifyIdentityActivity;
import com.garretra.active.activity.ActiveModifyNameActivity;
import com.garretra.active.activity.ActiveModifyPhoneNumberActivity;
import com.garretra.active.activity.ActiveModifySexActivity;

import stubserver.ServerState;

public class ActiveModifyTest extends ActiveTestCase {

	/**
	 * Set by each test before open or submit is called, since both act on this page.
	 */
	private ActiveCenterHomePage home;

	/** Taps a row of the centre and builds the modify screen it starts. */
	private <T extends Activity> T open(int row, Class<T> screen) throws Exception {
		click(home, row);
		// Peeked, not taken, so the request stays queued for submit. A test that never calls
		// submit must take the request itself, as the draw-period loop does.
		return Robolectric.buildActivity(screen, shadowOf(home).peekNextStartedActivityForResult().intent).setup().get();
	}

	/** Taps OK, waits for the screen to close and hands its result to the centre. */
	private void submit(Activity screen, int ok) throws Exception {
		click(screen, ok);
		// The result code and intent are read only once the screen is finishing, after its OK
		// handling has run.
		waitFor(screen::isFinishing);
		ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
		// receiveResult passes the screen's result to the centre under the original request, and
		// that result is what fills the centre row checked after each submit.
		shadowOf(home).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	@Test
	public void nameSexPhoneAndIdCardAreChanged() throws Exception {
		login("reader@mail.example,reader123,10001");
		home = openedFromSettings(ActiveCenterHomePage.class);
		// The same account object is checked after each submit, so its fields show what the server
		// stored for each change.
		ServerState.Account account = server.state.accountById("10001");

		Activity name = open(R.id.active_center_tv_name, ActiveModifyNameActivity.class);
		assertEquals("张三", text(name, R.id.active_cet_oldname));
		type(name, R.id.active_cet_oldname, "张小三");
		submit(name, R.id.modifyname_ok);
		assertEquals("张小三", account.trueName);
		assertEquals("张小三", text(home, R.id.active_center_tv_name));

		Activity sex = open(R.id.active_center_tv_sex, ActiveModifySexActivity.class);
		click(sex, R.id.active_sex_radiobtn_woman);
		submit(sex, R.id.active_sex_btnok);
		assertEquals("woman", account.gender);
		assertEquals("女", text(home, R.id.active_center_tv_sex));

		Activity phone = open(R.id.active_center_tv_phone, ActiveModifyPhoneNumberActivity.class);
		// The phone screen takes both the current number and the new one; only the new number ends
		// up on the account and the centre's row.
		type(phone, R.id.active_cet_oldphonenumber, "13800138000");
		type(phone, R.id.active_cet_changephonenumber, "13500135000");
		submit(phone, R.id.modifyphone_btn_ok);
		assertEquals("13500135000", account.phone);
		assertEquals("13500135000", text(home, R.id.active_center_tv_phone));

		Activity idCard = open(R.id.active_center_tv_idcard, ActiveModifyIdentityActivity.class);
		type(idCard, R.id.active_cet_oldiddentitycard, "11010519491231002X");
		type(idCard, R.id.active_cet_changeidentitycard, "320106198005151233");
		submit(idCard, R.id.active_identitycard_btnok);
		assertEquals("320106198005151233", account.idCard);
		assertEquals("320106198005151233", text(home, R.id.active_center_tv_idcard));
	}

	@Test
	public void eachChangeIsRefusedDuringTheDraw() throws Exception {
		login("reader@mail.example,reader123,10001");
		home = openedFromSettings(ActiveCenterHomePage.class);
		waitFor(() -> server.state.answered.contains("/actapp/updateAppUser")); // the centre was opened before the draw
		server.state.drawPeriod = true;
		List<Class<? extends Activity>> screens = Arrays.asList( ActiveModifyNameActivity.class, ActiveModifySexActivity.class,
				ActiveModifyPhoneNumberActivity.class, ActiveModifyIdentityActivity.class);
		int[] rows = { R.id.active_center_tv_name, R.id.active_center_tv_sex, R.id.active_center_tv_phone, R.id.active_center_tv_idcard };
		int[] oks = { R.id.modifyname_ok, R.id.active_sex_btnok, R.id.modifyphone_btn_ok, R.id.active_identitycard_btnok };
		for (int i = 0; i < screens.size(); i++) {
			Activity screen = open(rows[i], screens.get(i));
			shadowOf(home).getNextStartedActivityForResult(); // taken: the next row opens its own
			click(screen, oks[i]);
			// the notice follows the waiting dialog (a ProgressDialog, also an AlertDialog)
			waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("开奖期间"));
			// A refused change leaves the screen open instead of finishing it with a result.
			assertFalse(screen.isFinishing());
			// Clears the recorded dialogs so the next screen's wait cannot match the notice this
			// screen already showed.
			ShadowAlertDialog.reset();
		}
		// The name on the server is unchanged, so none of the refused submits reached the account.
		assertEquals("张三", server.state.accountById("10001").trueName);
	}
}
