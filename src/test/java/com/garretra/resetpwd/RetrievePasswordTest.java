/*
 * Checks password retrieval as it is reached from the login screen's forgotten-password link, both
 * by phone code and by mail. askForCode and enterCode split the phone path so that a code can be
 * asked for on one screen and entered on another. The code typed in is whatever server.state
 * recorded for that phone. One test leaves the screen after asking for a code and then enters that
 * code on a fresh screen. Another resets the password and then logs in, first with the old
 * password and then with the new one.
 */
package com.garretra.resetpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.garretra.AppTestCase;
import com.garretra.R;
import com.garretra.common.util.LoginUtil;
import com.garretra.login.LoginActivity;
import com.garretra.login.LoginTest;
import com.garretra.resetpwd.activity.ResetPasswordActivity;
import com.garretra.resetpwd.activity.RetrievePasswordActivity;
import com.garretra.resetpwd.activity.SendMailSuccessActivity;

public class RetrievePasswordTest extends AppTestCase {

	/** The retrieval screen as the login screen's 忘记密码？ opens it. */
	private static RetrievePasswordActivity openFromLogin() throws Exception {
		return opened(LoginTest.openLogin(), R.id.forget_password, RetrievePasswordActivity.class);
	}

	/** Types the phone and taps 获取验证码; the gateway's reply has been handled when the button is off. */
	private static void askForCode(RetrievePasswordActivity activity, String phone) throws Exception {
		Button sendCode = activity.findViewById(R.id.retrieve_phone_btn_code);
		((EditText) activity.findViewById(R.id.retrieve_phone_et_phone)).setText(phone);
		click(sendCode);
		waitFor(() -> !sendCode.isEnabled());
	}

	/** Types the phone and the code and taps 下一步: the screen it opens. */
	private Intent enterCode(RetrievePasswordActivity activity, String phone) throws Exception {
		((EditText) activity.findViewById(R.id.retrieve_phone_et_phone)).setText(phone);
		((EditText) activity.findViewById(R.id.retrieve_phone_et_code)).setText(server.state.smsCodes.get(phone));
		click(activity.findViewById(R.id.retrieve_phone_btn_next));
		// There is no wait here, so the screen checked is the one started by the tap itself.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void tabStripMarksTheTabThatIsOn() throws Exception {
		assertFirstTabMarked(openFromLogin().tabIndicator);
	}

	@Test
	public void codeAskedForBeforeLeavingStillLeadsToTheNewPassword() throws Exception {
		RetrievePasswordActivity left = openFromLogin();
		askForCode(left, "13800138000");
		// The big return button finishes the screen after the code was asked for.
		click(left.findViewById(R.id.returnButtonBig));
		assertTrue(left.isFinishing());

		// On a new screen where no code was asked for, the code from before must still lead on to
		// the reset screen.
		Intent next = enterCode(openFromLogin(), "13800138000");
		assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void retrieveByPhoneThenResetPassword() throws Exception {
		RetrievePasswordActivity activity = openFromLogin();
		askForCode(activity, "13800138000");
		Intent next = enterCode(activity, "13800138000");
		assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
		ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
		reset.passwordEdit.setText("fresh456");
		reset.ensurePasswordEdit.setText("fresh456");
		reset.commitButton.performClick();
		// The reset screen finishing marks the new password as stored.
		waitFor(reset::isFinishing);

		LoginActivity oldPassword = LoginTest.login("13800138000", "reader123", false);
		// The old password must now be refused with the wrong-password toast.
		waitFor(() -> oldPassword.getString(R.string.wrong_password).equals(ShadowToast.getTextOfLatestToast()));
		LoginTest.login("13800138000", "fresh456", false);
		// A non-null LoginUtil.user means the login with the new password succeeded.
		waitFor(() -> LoginUtil.user != null);
	}

	@Test
	public void retrieveByMailThenResend() throws Exception {
		RetrievePasswordActivity activity = openFromLogin();
		((EditText) activity.findViewById(R.id.retrieve_mail_et_email)).setText("reader@mail.example");
		activity.findViewById(R.id.retrieve_mail_btn_submit).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SendMailSuccessActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("http://mail.mail.example/", next.getStringExtra("url"));
		SendMailSuccessActivity sent = Robolectric.buildActivity(SendMailSuccessActivity.class, next).setup().get();
		sent.findViewById(R.id.send_again).performClick();
		// Sending again records a second mail, so there are 2 in all.
		waitFor(() -> server.state.mails.size() == 2);
		waitFor(() -> activity.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
	}
}
