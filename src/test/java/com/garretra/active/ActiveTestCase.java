package com.garretra.active;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garretra.AppTestCase;
import com.garretra.R;
import com.garretra.active.activity.ActiveCenterHomePage;
import com.garretra.setting.SettingActivity;

/** Logged-in start and the clicks of the activity-centre tests. */
public abstract class ActiveTestCase extends AppTestCase {

	protected static void click(Activity activity, int id) throws Exception {
		click(activity.findViewById(id));
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** The screen the logged-in user's avatar on the settings screen opens, as that screen starts it. */
	protected static Intent openedFromSettings(Class<? extends Activity> expected) throws Exception {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		click(settings, R.id.setting_img_userimg);
		Intent next = shadowOf(settings).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	/** The screen a link on the activity centre's home page opens, started as that page starts it. */
	protected static <T extends Activity> T openedFromCentre(int link, Class<T> expected) throws Exception {
		ActiveCenterHomePage centre = Robolectric
				.buildActivity(ActiveCenterHomePage.class, openedFromSettings(ActiveCenterHomePage.class)).setup().get();
		return opened(centre, link, expected);
	}

	/** The screen a tap on the view opens, started as the tapped screen starts it. */
	protected static <T extends Activity> T opened(Activity from, int id, Class<T> expected) throws Exception {
		click(from, id);
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(expected, next).setup().get();
	}
}
