package com.garretra.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.garretra.AppTestCase;
import com.garretra.common.base.MyApplication;
import com.garretra.common.codec.CodecUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.SharePreferencesUtils;

public class AutoLoginTest extends AppTestCase {

	private void startWithSavedLogin(String saved) throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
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
		Thread.sleep(500);
		waitFor(() -> true);
		assertNull(LoginUtil.user);
	}
}
