/*
 * Tests the login screen opened from the settings screen. It covers a successful login that loads
 * member info and favourites, toasts for a wrong password and an empty name, a reply that cannot
 * be read, the remembered password filling the form, and an account that is not activated getting
 * an activation mail. The public helpers that open and submit the form are also used by other
 * tests. Results arrive asynchronously, so each test waits on a finishing screen, a toast or a
 * started activity before it asserts.
 */
package com.garretra.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garretra.AppTestCase;
import com.garretra.R;
import com.garretra.common.util.LoginUtil;
import com.garretra.regist.activity.SendActivateEmailActivity;
import com.garretra.setting.SettingActivity;
import com.garretra.web.storage.FavoritesDao;
import com.google.gson.JsonParser;

public class LoginTest extends AppTestCase {

	/** The login screen as the settings screen's 登录 row opens it. */
	public static LoginActivity openLogin() throws Exception {
		// This checks that the settings row starts LoginActivity and returns that activity, built
		// from the intent.
		return opened(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.setting_tv_login, LoginActivity.class);
	}

	/** Opens the login screen, fills the form and taps the login button. */
	public static LoginActivity login(String username, String password, boolean remember) throws Exception {
		return submit(openLogin(), username, password, remember);
	}

	/** Fills the login screen's form and taps the login button. */
	public static LoginActivity submit(LoginActivity activity, String username, String password, boolean remember) {
		((EditText) activity.findViewById(R.id.login_edtext_username)).setText(username);
		((EditText) activity.findViewById(R.id.login_edtext_password)).setText(password);
		((CheckBox) activity.findViewById(R.id.login_cb_savepassword)).setChecked(remember);
		// The tap only sends the request. Callers wait for the result themselves, on isFinishing
		// or on a toast.
		activity.findViewById(R.id.login_btn_login).performClick();
		return activity;
	}

	private static boolean toasted(Activity activity, int text) {
		// This is false while no toast has been shown, so it can be used as a waitFor condition.
		return activity.getString(text).equals(ShadowToast.getTextOfLatestToast());
	}

	private static String field(Activity activity, int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void knownAccountLogsInWithMemberInfoAndFavourites() throws Exception {
		// One favourite is seeded for member 10001, and the login is expected to pull it into
		// FavoritesDao.
		server.state.favourites.put("10001", List.of(JsonParser.parseString(
				"{\"name\":\"Site\",\"url\":\"http://site.example/\",\"userid\":\"10001\",\"id\":\"7\"}").getAsJsonObject()));
		LoginActivity activity = login("reader@mail.example", "reader123", false);
		// Both conditions are awaited together, so it does not matter which of them comes true
		// first.
		waitFor(() -> activity.isFinishing() && FavoritesDao.isFavorite("http://site.example/"));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("10001", LoginUtil.user.getMemberId());
		assertEquals("张三", LoginUtil.memberInfoVO.getTrueName());
	}

	@Test
	public void wrongPasswordAndEmptyNameAreRefused() throws Exception {
		LoginActivity activity = login("reader@mail.example", "wrong123", false);
		waitFor(() -> toasted(activity, R.string.wrong_password));
		assertNull(LoginUtil.user);

		((EditText) activity.findViewById(R.id.login_edtext_username)).setText("");
		// The empty name is refused without a request, so the toast can be checked with no wait.
		activity.findViewById(R.id.login_btn_login).performClick();
		assertTrue(toasted(activity, R.string.user_name_null));
	}

	@Test
	public void unreadableReplyEndsTheWaitAsLoginFailed() throws Exception {
		// Holding the server's monitor keeps the stub's own reply from arriving, so the reply fed
		// in by hand is the only one the screen handles.
		synchronized (server) { // the server's own answer waits
			LoginActivity activity = login("reader@mail.example", "reader123", false);
			new LoginCallback(activity).onResult("<html>502 Bad Gateway</html>");
			// Idling runs the toast and the dialog dismissal that the callback posted to the main
			// looper.
			ShadowLooper.idleMainLooper();
			assertTrue(toasted(activity, R.string.login_fail));
			assertFalse(activity.waitingDialog.isShowing());
		}
	}

	@Test
	public void rememberedPasswordFillsTheFormNextTime() throws Exception {
		LoginActivity first = login("reader@mail.example", "reader123", true);
		waitFor(first::isFinishing);
		LoginActivity second = openLogin();
		// Ticking remember keeps the password for the next time the screen opens.
		assertEquals("reader123", field(second, R.id.login_edtext_password));

		LoginActivity third = login("reader@mail.example", "reader123", false);
		waitFor(third::isFinishing);
		LoginActivity fourth = openLogin();
		// A login without remember leaves even the username empty the next time.
		assertEquals("", field(fourth, R.id.login_edtext_username));
	}

	@Test
	public void accountNotActivatedGetsActivationMail() throws Exception {
		LoginActivity activity = login("newbie@mail.example", "newbie123", false);
		// peek leaves the intent in place, so getNextStartedActivity below can still take it.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SendActivateEmailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("newbie@mail.example", next.getStringExtra("email"));
		// The stub server must have recorded an activation mail as the first mail sent.
		assertEquals("activation", server.state.mails.get(0).get("type").getAsString());
		assertNull(LoginUtil.user);
	}
}
