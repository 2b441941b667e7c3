/*
 * Base Activity that adds typed view lookup, paired slide transitions for starting and finishing
 * activities, and a reflection-based message handler bound to the activity.
 */
package com.garretra.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.garretra.R;

public abstract class BaseActivity extends Activity {
	public Handler messageHandler;

	/**
	 * The cast is unchecked, so a wrong target type fails with ClassCastException at the caller's
	 * assignment.
	 */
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
		// overridePendingTransition applies to the transition just triggered, so it has to follow
		// finish or startActivity directly.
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
	 * @param cls
	 *            启动Activity
	 */
	public <T extends Activity> void startActivityByClass(Class<T> cls) {
		Intent intent = new Intent(this, cls);
		startActivityWithAnim(intent);
	}


	/**
	 * @param cls
	 *            启动Activity
	 */
	public <T extends BaseFragementActivity> void startFragmentActivity(
			Class<T> cls) {
		Intent intent = new Intent(this, cls);
		startActivityWithAnim(intent);
	}


	/**
	 * 初始化 Activity 消息 Handler
	 */
	protected void initMessageHandler(Activity activity) {
		// Call on the main thread, e.g. from onCreate, before any message is sent: the handler
		// attaches to the calling thread's looper and scans the activity's runtime class for
		// @MessageBinding methods.
		messageHandler = new ActivityMessageHandler().bind(activity);
	}

	private static class ActivityMessageHandler extends MessageHandler {

	}
}
