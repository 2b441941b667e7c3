/*
 * Renames a logged-in member from the settings screen. Tapping the member name starts an intent,
 * and that intent is replayed to build the rename activity. The rename activity's field must start
 * with the current name. After OK, the test waits for the activity to finish, then checks the
 * result code, LoginUtil.user and the account held by the test server.
 */
package com.garretra.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.garretra.AppTestCase;
import com.garretra.R;
import com.garretra.common.util.LoginUtil;
import com.garretra.setting.activity.SettingModifyMemberNameActivity;

public class SettingModifyMemberNameActivityTest extends AppTestCase {

	@Test
	public void loggedInMemberRenames() throws Exception {
		// The id at the end of this string is the same one used later to read the account back
		// from server.state.
		login("reader@mail.example,reader123,10001");

		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.setting_tv_membername).performClick();
		// Building the edit activity from this intent gives it whatever extras SettingActivity put
		// on it.
		Intent intent = shadowOf(settings).getNextStartedActivity();
		SettingModifyMemberNameActivity activity = Robolectric
				.buildActivity(SettingModifyMemberNameActivity.class, intent).setup().get();
		EditText name = activity.findViewById(R.id.setting_cet_membername);
		assertEquals("reader", name.getText().toString());
		name.setText("bookworm");
		activity.findViewById(R.id.membername_btn_ok).performClick();
		// The rename completes asynchronously, so AppTestCase.waitFor polls until finish() has
		// been called instead of asserting at once.
		waitFor(activity::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("bookworm", LoginUtil.user.getMemberName());
		// Checks the server-side copy as well as the local user object.
		assertEquals("bookworm", server.state.accountById("10001").memberName);
	}
}
