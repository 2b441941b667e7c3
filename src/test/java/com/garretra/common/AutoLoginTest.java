/*
 * Tests restoring a saved login when the app starts. The saved string holds an email, a password
 * and a member id, is encoded with CodecUtil, and is stored under "login". restoreLogin then logs
 * in with it. A correct password must set the user and load the member info, and a wrong one must
 * leave the app logged out.
 */
package com.garretra.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.os.Looper;

import com.garretra.AppTestCase;
import com.garretra.common.base.MyApplication;
import com.garretra.common.codec.CodecUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.SharePreferencesUtils;

public class AutoLoginTest extends AppTestCase {

	private static final String LOGIN_PATH = "/ws/v1/memberServiceWs/userLogin";

	private void startWithSavedLogin(String saved) throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// The value is encoded the same way the app stores it, so restoreLogin can read it back.
		SharePreferencesUtils.putString(app, "login", CodecUtil.encode(saved));
		app.restoreLogin();
	}

	@Test
	public void savedAccountLogsInAndLoadsMemberInfo() throws Exception {
		startWithSavedLogin("reader@mail.example,reader123,10001");
		waitFor(() -> LoginUtil.memberInfoVO != null);
		assertEquals("10001", LoginUtil.user.getMemberId());
		assertEquals("张三", LoginUtil.memberInfoVO.getTrueName());
	}

	@Test
	public void wrongSavedPasswordStaysLoggedOut() throws Exception {
		startWithSavedLogin("reader@mail.example,wrong,10001");
		// the refusal has been sent, and its callback waits on the main looper (nothing else posts there)
		Looper main = Looper.getMainLooper();
		// This polls up to 500 times, 20 ms apart (about 10 s), until the server has answered the
		// login and a message waits on the main looper. Because the callback runs only when the
		// looper is idled below, checking the user any earlier would pass without the refusal ever
		// being handled.
		for (int i = 0; i < 500 && !(server.state.answered.contains(LOGIN_PATH) && !shadowOf(main).isIdle()); i++) {
			Thread.sleep(20);
		}
		assertTrue(server.state.answered.contains(LOGIN_PATH));
		shadowOf(main).idle();
		assertNull(LoginUtil.user);
	}
}
