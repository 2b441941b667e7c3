/*
 * Checks the feedback screen. Submitting with empty content is refused with a toast. With content
 * and a contact filled in, the screen finishes and shows the success toast, and the mail recorded
 * in server.state carries both texts in its Content field.
 */
package com.garretra.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import android.widget.EditText;

import com.garretra.AppTestCase;
import com.garretra.R;
import com.garretra.setting.activity.FeedBackAcitivity;

public class FeedBackAcitivityTest extends AppTestCase {

	@Test
	public void emptyTextIsRefusedAndFeedbackIsSent() throws Exception {
		FeedBackAcitivity activity = Robolectric.buildActivity(FeedBackAcitivity.class).setup().get();
		activity.findViewById(R.id.feedback_btn_submit).performClick();
		assertEquals(activity.getString(R.string.content_isnull), ShadowToast.getTextOfLatestToast());

		((EditText) activity.findViewById(R.id.feedback_ed_content)).setText("首页太慢");
		((EditText) activity.findViewById(R.id.feedback_ed_linkme)).setText("me@mail.example");
		activity.findViewById(R.id.feedback_btn_submit).performClick();
		// The screen finishing marks the send as done, and only then are the toast and the mail
		// checked.
		waitFor(activity::isFinishing);

		assertEquals(activity.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
		String mail = server.state.feedbackMails.get(0).get("Content").getAsString();
		assertTrue(mail.contains("首页太慢") && mail.contains("me@mail.example"));
	}
}
