package com.garretra.active;

import org.robolectric.Robolectric;

import android.app.Activity;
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

	/** The screen the logged-in user's avatar on the settings screen opens, started as that screen starts it. */
	protected static <T extends Activity> T openedFromSettings(Class<T> expected) throws Exception {
		return opened(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.setting_img_userimg, expected);
	}

	/** The screen a link on the activity centre's home page opens, started as that page starts it. */
	protected static <T extends Activity> T openedFromCentre(int link, Class<T> expected) throws Exception {
		return opened(openedFromSettings(ActiveCenterHomePage.class), link, expected);
	}
}
