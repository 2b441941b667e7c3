/*
 * FragmentActivity counterpart of BaseActivity, with typed view lookup, slide transitions and a
 * reflection-based message handler. It adds a variant that starts an activity using the finish
 * animation pair. Its handler is a LoggingMessageHandler, so dispatch failures are also written to
 * the log. BaseFragment.getMessageHandler reads the handler field set here.
 */
package com.garretra.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.garretra.R;

public class BaseFragementActivity extends FragmentActivity {
	public Handler messageHandler;

	@SuppressWarnings("unchecked")
	public <T> T findView(int id) {
		return (T) findViewById(id);
	}

	/**
	 * 结束当前Activity默认的动画
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.mi_left_in, R.anim.mi_right_out);
	}

	/**
	 * @param intent
	 *            启动Activity
	 */
	public <T extends Activity> void startActivityWithAnim(Intent intent) {
		startActivity(intent);
		overridePendingTransition(R.anim.mi_right_in, R.anim.mi_left_out);
	}

	/**
	 * @param intent
	 * 
	 *            startActivity动画 启动Activity
	 */
	public <T extends Activity> void startActivityWithBackAnim(Intent intent) {
		// Starts the activity with the same animation pair that finish uses, not the forward pair
		// used by startActivityWithAnim.
		startActivity(intent);
		overridePendingTransition(R.anim.mi_left_in, R.anim.mi_right_out);
	}

	/**
	 * @param cls
	 *            启动Activity
	 */
	public <T extends Activity> void startActivityByClass(Class<T> cls) {
		Intent intent = new Intent(this, cls);
		startActivityWithAnim(intent);
	}

	/**
	 * @param cls
	 *            startActivity动画 启动Activity
	 */
	public <T extends Activity> void startActivityWithBackAnimByClass(
			Class<T> cls) {
		// Same as startActivityByClass but with the finish-style animation pair.
		Intent intent = new Intent(this, cls);
		startActivityWithBackAnim(intent);
	}

	/**
	 * 初始化 Activity 消息 Handler
	 */

	protected void initMessageHandler(Activity activity) {
		// Binds the handler to the given activity; call it on the main thread before messages
		// arrive, since the handler uses the calling thread's looper.
		messageHandler = new FragmentActivityMessageHandler().bind(activity);
	}

	private static class FragmentActivityMessageHandler extends
			LoggingMessageHandler {

	}
}
