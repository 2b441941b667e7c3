/*
 * Shows the user's PC coin pages as two swipeable tabs, a today page and a detail page, with a tab
 * indicator above them. The right title button sends message what 10, which opens
 * `ActiveLaoBiActivity`. The back key also finishes this screen and opens `ActiveLaoBiActivity`. A
 * static `instance` field exposes the live screen between `onCreate` and `onDestroy`.
 */
package com.garretra.active.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.adapter.ActiveLaoBiFragmentPagerAdapter;
import com.garretra.active.fragment.PCLaoBiMingXiFragment;
import com.garretra.active.fragment.PCLaoBiTodayFragment;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseFragementActivity;
import com.garretra.common.message.MessageClickListener;
import com.garretra.common.util.InjectUtil;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * PC我的捞币界面
 */
public class ActivePCLaoBiActivity extends BaseFragementActivity {

	/**
	 * viewPager切换卡
	 */
	public @FieldBinding(value = R.id.mainViewPager)
	ViewPager viewPager;
	public @FieldBinding(value = R.id.tabIndicator)
	TabPageIndicator tabIndicator;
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
	 * Holds the pages in tab order. It is rebuilt by `initFragments` and handed to the pager
	 * adapter.
	 */
	private List<Fragment> fragments;

	/**
	 * Points to the most recently created instance. It is set in onCreate and cleared in
	 * onDestroy.
	 */
	public static ActivePCLaoBiActivity instance;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.active_zhongjiang);
		InjectUtil.injectView(this);
		// `instance` is assigned before `initViews`, so it is already set while the tabs are
		// created.
		instance = this;
		initMessageHandler(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	private void initViews() {
		this.initTitleAndButtons();
		this.initViewPager();
	}

	/**
	 * 初始化页面的标题和右边的按钮
	 */
	private void initTitleAndButtons() {
		titleTextView.setText("PC我的捞币");
		rightButton.setText("活动捞币");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setClickable(true);
		// Clicking this button sends message what 10, handled by `handleOpenLaoBi`.
		rightButton.setOnClickListener(new MessageClickListener().setHandler(
				messageHandler).setMessageWhat(10));
		// 关闭页面
		returnButton.setOnClickListener(new PCLaoBiCloseListener(this));
	}

	/**
	 * 初始化viewPager视图
	 */
	private void initViewPager() {
		this.initFragments();
		viewPager.setAdapter(new ActiveLaoBiFragmentPagerAdapter(
				getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
		// `setViewPager` is called after `setAdapter`, as the indicator reads its tabs from the
		// pager's adapter.
		tabIndicator.setViewPager(viewPager);
	}

	/**
	 * 数据和Fragments的关系
	 */
	private void initFragments() {
		// Any earlier list is cleared and dropped so that a repeated call starts from an empty
		// list.
		if (fragments != null) {
			fragments.clear();
			fragments = null;
		}
		fragments = new ArrayList<Fragment>();
		PCLaoBiMingXiFragment fragment = new PCLaoBiMingXiFragment();
		PCLaoBiTodayFragment fragment1 = new PCLaoBiTodayFragment();
		// Insertion order sets tab order: the today fragment becomes page 0 and the detail
		// fragment page 1.
		fragments.add(fragment1);
		fragments.add(fragment);
	}

	/**
	 * 处理打开捞币逻辑
	 * 
	 * @param message
	 */
	@MessageBinding(what = 10)
	private void handleOpenLaoBi(Message message) {
		startActivityByClass(ActiveLaoBiActivity.class);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes this screen and starts `ActiveLaoBiActivity`. `super.onKeyDown` is still
		// called, so the default key handling also runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			startActivityByClass(ActiveLaoBiActivity.class);
		}
		return super.onKeyDown(keyCode, event);
	}
}
