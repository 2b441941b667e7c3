package com.garretra.active;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garretra.AppTestCase;
import com.garretra.common.base.MyApplication;
import com.garretra.common.codec.CodecUtil;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.SharePreferencesUtils;

/** Logged-in start and the clicks of the activity-centre tests. */
public abstract class ActiveTestCase extends AppTestCase {

	/** saved = "email,password,memberId", as the app keeps it; waits for the member info. */
	protected static void login(String saved) throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		SharePreferencesUtils.putString(app, "login", CodecUtil.encode(saved));
		app.restoreLogin();
		waitFor(() -> LoginUtil.memberInfoVO != null);
	}

	/**
	 * A click as if made after a pause: the screens ignore a click within 800 ms of wall-clock time
	 * after the last one (DialogUtils.isFastClick*), so their last-click times are cleared first.
	 */
	protected static void click(View view) throws Exception {
		Field lastClickTimes = DialogUtils.class.getDeclaredField("lastClickTimes");
		lastClickTimes.setAccessible(true);
		Arrays.fill((long[]) lastClickTimes.get(null), 0L);
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void click(Activity activity, int id) throws Exception {
		click(activity.findViewById(id));
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}
}
