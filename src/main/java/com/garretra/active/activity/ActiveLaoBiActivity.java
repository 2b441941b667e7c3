/*
 * Shows the user's coin records as two swipeable tabs under a tab indicator, plus a title-bar
 * button that opens the PC variant. onCreate inflates the layout, injects views and sets up the
 * handler, then builds the pager. The right button posts what=7, which onOpenPc turns into an
 * activity start.
 */
package com.garretra.active.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.adapter.ActiveLaoBiFragmentPagerAdapter;
import com.garretra.active.fragment.LaoBiMingXiFragment;
import com.garretra.active.fragment.LaoBiTodayFragment;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseFragementActivity;
import com.garretra.common.message.MessageClickListener;
import com.garretra.common.util.InjectUtil;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 捞币
 */

public class ActiveLaoBiActivity extends BaseFragementActivity {

	@FieldBinding(value = R.id.mainViewPager)
	public ViewPager viewPager;
	/**
	 * Rebuilt by initFragments and handed to the pager adapter, so the order of this list sets the
	 * tab order.
	 */
	private List<Fragment> fragments;
	@FieldBinding(value = R.id.tabIndicator)
	public TabPageIndicator tabIndicator;
	public static ActiveLaoBiActivity instance;
	@FieldBinding(value = R.id.returnButtonBig)
	LinearLayout backButton;
	@FieldBinding(value = R.id.titleTextViewName)
	public TextView titleText;
	@FieldBinding(value = R.id.bt_right)
	public TextView rightButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.active_zhongjiang);
		InjectUtil.injectView(this);
		initMessageHandler(this);
		initViews();
	}

	/**
	 * 划分模块
	 */
	private void initViews() {
		initTitleAndBack();
		initPager();
	}

	/**
	 * 标题
	 */
	private void initTitleAndBack() {
		titleText.setText("我的捞币");
		backButton.setOnClickListener(new LaoBiCloseClickListener(this));
		// 右上按钮打开PC捞币（what=7），与 ActivePCLaoBiActivity 的 what=10 相对
		rightButton.setText("PC捞币");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new MessageClickListener().setHandler(
				messageHandler).setMessageWhat(7));
	}

	private void initPager() {
		initFragments();
		viewPager.setAdapter(new ActiveLaoBiFragmentPagerAdapter(
				getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
		// setViewPager must come after setAdapter, since the indicator reads the pager's adapter
		// to build its tabs.
		tabIndicator.setViewPager(viewPager);
	}

	private void initFragments() {
		// Any earlier list is cleared and dropped, so repeated calls start from an empty list.
		if (fragments != null) {
			fragments.clear();
			fragments = null;
		}
		fragments = new ArrayList<Fragment>();
		LaoBiMingXiFragment fg1 = new LaoBiMingXiFragment();
		LaoBiTodayFragment fg2 = new LaoBiTodayFragment();
		// The today fragment is added first, so it is tab 0 and the page chosen by
		// setCurrentItem(0); the detail fragment is tab 1.
		fragments.add(fg2);
		fragments.add(fg1);
	}

	@MessageBinding(what = 7)
	private void onOpenPc(Message message) {
		startActivityByClass(ActivePCLaoBiActivity.class);
	}
}
