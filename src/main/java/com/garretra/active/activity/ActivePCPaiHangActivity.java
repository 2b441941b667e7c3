/*
 * Shows the PC ranking screen with a title, a right-hand "排行榜" button and a return button, each
 * wired to a dedicated click listener. A static `instance` field refers to the live screen between
 * `onCreate` and `onDestroy`. The back key finishes the screen and opens `ActivePaiHangActivity`.
 */
package com.garretra.active.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.util.InjectUtil;

/**
 * PC排行榜的Activity
 * 
 */
public class ActivePCPaiHangActivity extends BaseActivity {
	/**
	 * 我的排名
	 */
	@FieldBinding(value = R.id.paiming)
	public TextView rankTextView;
	/**
	 * 排行榜列表TextView
	 */
	@FieldBinding(value = R.id.lb)
	public TextView listTextView;
	/**
	 * 返回按钮
	 */
	@FieldBinding(value = R.id.returnButton)
	ImageView returnButton;
	/**
	 * 标题View
	 */
	@FieldBinding(value = R.id.titleTextViewName)
	public TextView titleTextView;

	/**
	 * 最右的按钮
	 */
	@FieldBinding(value = R.id.bt_right)
	public TextView rightButton;

	/**
	 * Points to the most recently created instance. It is set in onCreate and cleared in onDestroy.
	 */
	public static ActivePCPaiHangActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.active_paihang);
		// Views must be injected before `initViews` sets their text and listeners.
		InjectUtil.injectView(this);
		// Assigned before `initViews`, so listeners created there can already reach the screen
		// through `instance`.
		instance = this;
		initMessageHandler(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared so the static field does not keep a destroyed screen reachable.
		instance = null;
	}

	private void initViews() {
		// 初始化标题
		setTitleAndRight();
		// 绑定页面所需事件
		bindListeners();
		refreshRankingView();
		loadRankingData();
	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		// 去捞币排行榜
		rightButton.setOnClickListener(new PCPaiHangToPaiHangClickListener(this));
		// 关闭页面
		returnButton.setOnClickListener(new PCPaiHangCloseClickListener(this));
	}

	/**
	 * 设置标题和排行榜列表
	 */
	private void setTitleAndRight() {
		titleTextView.setText("PC排行榜");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("排行榜");
	}

	/**
	 * 加载数据（暂未实现）
	 */
	private void loadRankingData() {

	}

	/**
	 * 处理排名的展示（暂未实现）
	 */
	private void refreshRankingView() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes this screen and starts `ActivePaiHangActivity`, and `super.onKeyDown` still
		// runs afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			startActivityByClass(ActivePaiHangActivity.class);
		}
		return super.onKeyDown(keyCode, event);
	}
}
