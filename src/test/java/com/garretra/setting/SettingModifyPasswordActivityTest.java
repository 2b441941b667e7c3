/*
 * Changes the password of a logged-in account in two attempts on one activity. A wrong old
 * password must raise the refusal toast. The correct one must finish the activity with the success
 * toast, clear LoginUtil.user and store PasswordCodec.encode of the new password on the test
 * server.
 */
package com.garretra.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import android.widget.EditText;

import com.garretra.AppTestCase;
import com.garretra.R;
import com.garretra.common.codec.PasswordCodec;
import com.garretra.common.util.LoginUtil;
import com.garretra.setting.activity.SettingModifyPasswordActivity;

public class SettingModifyPasswordActivityTest extends AppTestCase {

	/**
	 * The confirmation field gets the same value as the new password, so only the old-password
	 * check can make a submission fail.
	 */
	private void submit(SettingModifyPasswordActivity activity, String oldPassword, String newPassword) {
		((EditText) activity.findViewById(R.id.setting_cet_oldpassword)).setText(oldPassword);
		((EditText) activity.findViewById(R.id.setting_cet_newpassword)).setText(newPassword);
		((EditText) activity.findViewById(R.id.setting_cet_surepassword)).setText(newPassword);
		activity.findViewById(R.id.password_btn_ok).performClick();
	}

	@Test
	public void wrongOldPasswordIsRefusedThenThePasswordChanges() throws Exception {
		login("reader@mail.example,reader123,10001");
		SettingModifyPasswordActivity activity = Robolectric.buildActivity(SettingModifyPasswordActivity.class)
				.setup().get();

		submit(activity, "guess123", "newpass456");
		String refused = activity.getString(R.string.yuan_wrong_password);
		// The refusal arrives asynchronously, so the test polls for the toast text rather than
		// checking it straight after the click.
		waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
		Thread.sleep(800); // the OK button ignores a second tap within 800 ms (wall clock)

		submit(activity, "reader123", "newpass456");
		waitFor(activity::isFinishing);
		assertEquals(activity.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
		// A successful change leaves no logged-in user, so the member must log in again.
		assertNull(LoginUtil.user);
		// The server keeps the encoded form, so the expected value goes through
		// PasswordCodec.encode rather than comparing plain text.
		assertEquals(PasswordCodec.encode("newpass456"), server.state.accountById("10001").password);
	}
}
