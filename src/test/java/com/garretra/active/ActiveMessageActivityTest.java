/*
 * Opens ActiveMessageActivity from the settings screen's mail button for member 10001 and follows
 * two messages through server.state. The list shows the member's two messages. Opening the first
 * shows its content in a dialog and marks it read, and a long press on the second, once confirmed,
 * deletes it. The status helper reads the server-side result: 1 after opening and 2 after
 * deleting.
 */
package com.garretra.active;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.AppTestCase;
import com.garretra.R;
import com.garretra.active.activity.ActiveMessageActivity;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.setting.SettingActivity;

public class ActiveMessageActivityTest extends AppTestCase {

	/**
	 * Finds the message with the given id in server.state's list for member 10001 and returns its
	 * status field; get on the Optional throws if no message has that id.
	 */
	private int status(String id) {
		return server.state.messages.get("10001").stream().filter(m -> m.get("id").getAsString().equals(id))
				.findFirst().get().get("status").getAsInt();
	}

	@Test
	public void listsOpensAsReadAndLongPressDeletes() throws Exception {
		login("reader@mail.example,reader123,10001");
		LocaleConfig.setLocalLanguage("zh_CN"); // the settings screen's mail button shows on the Chinese station
		ActiveMessageActivity activity = opened(Robolectric.buildActivity(SettingActivity.class).setup().get(),
				R.id.setting_imgbtn_email, ActiveMessageActivity.class);
		ListView list = activity.findViewById(R.id.active_messagelist_lv);
		// getChildCount counts only rows laid out on screen, so waiting for two guarantees the row
		// views used below exist.
		waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
		View first = list.getChildAt(0);
		assertEquals("欢迎加入", ((TextView) first.findViewById(R.id.active_message_tv_title)).getText().toString());
		assertEquals(View.VISIBLE, first.findViewById(R.id.active_message_tv_dot).getVisibility());

		first.findViewById(R.id.active_message_ll_showmessage).performClick();
		waitFor(() -> status("501") == 1 && ShadowAlertDialog.getLatestDialog() != null
				&& ShadowAlertDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
		TextView content = ShadowAlertDialog.getLatestDialog().findViewById(R.id.tv_content);
		assertEquals("欢迎使用 Garretra，常用网址一键直达。", content.getText().toString());
		// Once the read status is handled, the unread dot turns INVISIBLE rather than GONE.
		waitFor(() -> list.getChildAt(0).findViewById(R.id.active_message_tv_dot).getVisibility() == View.INVISIBLE);

		// A long press asks for confirmation. The latest dialog is that confirmation, and its
		// positive button sends the delete.
		list.getChildAt(1).findViewById(R.id.active_message_ll_showmessage).performLongClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> status("503") == 2);
		// One more idle, so the toast posted after the delete reply is shown before its text is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.clear_suc), ShadowToast.getTextOfLatestToast());
		assertEquals(1, list.getAdapter().getCount());
	}
}
