package com.garretra.resetpwd;

import static org.junit.Assert.assertEquals;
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

	@Test
	public void retrieveByPhoneThenResetPassword() throws Exception {
		RetrievePasswordActivity activity = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
		Button sendCode = activity.findViewById(R.id.retrieve_phone_btn_code);
		((EditText) activity.findViewById(R.id.retrieve_phone_et_phone)).setText("13800138000");
		sendCode.performClick();
		waitFor(() -> !sendCode.isEnabled());
		((EditText) activity.findViewById(R.id.retrieve_phone_et_code)).setText(server.state.smsCodes.get("13800138000"));
		activity.findViewById(R.id.retrieve_phone_btn_next).performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
		ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
		reset.passwordEdit.setText("fresh456");
		reset.ensurePasswordEdit.setText("fresh456");
		reset.commitButton.performClick();
		waitFor(reset::isFinishing);

		LoginActivity oldPassword = LoginTest.login("13800138000", "reader123", false);
		waitFor(() -> oldPassword.getString(R.string.wrong_password).equals(ShadowToast.getTextOfLatestToast()));
		LoginTest.login("13800138000", "fresh456", false);
		waitFor(() -> LoginUtil.user != null);
	}

	@Test
	public void retrieveByMailThenResend() throws Exception {
		RetrievePasswordActivity activity = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.retrieve_mail_et_email)).setText("reader@mail.example");
		activity.findViewById(R.id.retrieve_mail_btn_submit).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SendMailSuccessActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("http://mail.mail.example/", next.getStringExtra("url"));
		SendMailSuccessActivity sent = Robolectric.buildActivity(SendMailSuccessActivity.class, next).setup().get();
		sent.findViewById(R.id.send_again).performClick();
		waitFor(() -> server.state.mails.size() == 2);
		waitFor(() -> activity.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
	}
}
