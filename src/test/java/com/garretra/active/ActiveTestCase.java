package com.garretra.active;

import android.app.Activity;
import android.widget.TextView;

import com.garretra.AppTestCase;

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
}
