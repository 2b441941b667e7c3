/*
 * Checks the registration screen as it is reached from settings: its tab strip marking, and
 * registration by phone and by email. The phone path asks for a code and waits for the code button
 * to turn off. It then reads the code that server.state recorded for that number, submits, and
 * checks that the account is active. The email path checks that the activation screen receives the
 * address and that a mail went to it.
 */
package com.garretra.regist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.garretra.AppTestCase;
import com.garretra.R;
import com.garretra.regist.activity.RegistActivity;
import com.garretra.regist.activity.SendActivateEmailActivity;
import com.garretra.setting.SettingActivity;

public class RegistTest extends AppTestCase {

	/** The registration screen as the settings screen's 注册 row opens it. */
	private static RegistActivity openFromSettings() throws Exception {
		return opened(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.setting_tv_regist, RegistActivity.class);
	}

	@Test
	public void tabStripMarksTheTabThatIsOn() throws Exception {
		assertFirstTabMarked(openFromSettings().tabIndicator);
	}

	@Test
	public void registerByPhoneWithSmsCode() throws Exception {
		RegistActivity activity = openFromSettings();
		Button sendCode = activity.findViewById(R.id.regist_phone_btn_code);
		((EditText) activity.findViewById(R.id.regist_phone_et_phone)).setText("13700137000");
		sendCode.performClick();
		// The button turning off is the sign that the send-code reply was handled. Reading
		// smsCodes before that point could find no code.
		waitFor(() -> !sendCode.isEnabled());

		((EditText) activity.findViewById(R.id.regist_phone_et_code)).setText(server.state.smsCodes.get("13700137000"));
		((EditText) activity.findViewById(R.id.regist_phone_et_password)).setText("phone123");
		activity.findViewById(R.id.regist_phone_btn_submit).performClick();
		// The screen finishing marks the registration as done, and only after that is the account
		// checked.
		waitFor(activity::isFinishing);
		assertEquals("Y", server.state.account("13700137000").isActive);
	}

	@Test
	public void registerByEmailOpensActivationMail() throws Exception {
		RegistActivity activity = openFromSettings();
		((EditText) activity.findViewById(R.id.regist_email_et_email)).setText("fresh@mail.example");
		((EditText) activity.findViewById(R.id.regist_email_et_password)).setText("fresh123");
		activity.findViewById(R.id.regist_email_btn_submit).performClick();
		// peekNextStartedActivity leaves the started intent queued, so getNextStartedActivity can
		// take it below.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SendActivateEmailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("fresh@mail.example", next.getStringExtra("email"));
		// get(0) assumes this was the first mail recorded in this test.
		assertEquals("fresh@mail.example", server.state.mails.get(0).get("email").getAsString());
	}
}
