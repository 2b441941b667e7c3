/*
 * Shows the prize information screen as a two-tab ViewPager holding a winners-list fragment and a
 * winning-records fragment, with a tab indicator bound to the pager. Order matters in onCreate:
 * views are injected and the message handler is created before the title, listeners and pager are
 * set. The right button posts what 7 to the message handler, and onOpenPc answers it by opening
 * ActivePCZhongJiangActivity without finishing this screen.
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
import com.garretra.active.adapter.ActiveZhongJiangFragmentPagerAdapter;
import com.garretra.active.fragment.ZhongJiangJiLuFragment;
import com.garretra.active.fragment.ZhongJiangMingDanFragment;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseFragementActivity;
import com.garretra.common.message.MessageClickListener;
import com.garretra.common.util.InjectUtil;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ActiveZhongJiangActivity extends BaseFragementActivity
{
	// 中奖名单---中奖记录
	@FieldBinding(R.id.mainViewPager)
	public ViewPager pager;

	@FieldBinding(R.id.tabIndicator)
	public TabPageIndicator tabIndicator;

	private List<Fragment> fragments;

	// 返回按钮---
	@FieldBinding(R.id.returnButtonBig)
	LinearLayout returnLayout;
	// 标题
	@FieldBinding(R.id.titleTextViewName)
	public TextView titleText;
	@FieldBinding(R.id.bt_right)
	public TextView rightButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.active_zhongjiang);
		InjectUtil.injectView(this);

		this.initMessageHandler(this);

		initAll();
	}

	private void initAll()
	{
		this.setTitle();
		this.setupListeners();
		this.setupPager();
	}

	private void setupListeners()
	{
		this.returnLayout.setOnClickListener(new ZhongJiangCloseClickListener(this));
		// 右上按钮打开PC中奖信息（what=7），如我的捞币打开PC捞币
		rightButton.setText("PC中奖信息");
		rightButton.setVisibility(View.VISIBLE);
		// messageHandler must already exist here, which is why initMessageHandler runs before
		// initAll in onCreate.
		rightButton.setOnClickListener(new MessageClickListener().setHandler(messageHandler).setMessageWhat(7));
	}

	private void setTitle()
	{
		titleText.setText("中奖信息");
	}

	private void setupPager()
	{

		initFragments();
		// The tabs follow the list order from initFragments: winners first, records second.
		pager.setAdapter(new ActiveZhongJiangFragmentPagerAdapter(getSupportFragmentManager(), fragments));
		pager.setCurrentItem(0);
		tabIndicator.setViewPager(pager);
	}

	private void initFragments()
	{
		// Any earlier list is cleared first, so a repeated setup never adds duplicate pages.
		if (fragments != null)
		{
			fragments.clear();
			fragments = null;
		}
		fragments = new ArrayList<Fragment>();
		// 中奖名单fragment
		ZhongJiangMingDanFragment mingDanFragment = new ZhongJiangMingDanFragment();
		// 中奖记录fragment
		ZhongJiangJiLuFragment jiLuFragment = new ZhongJiangJiLuFragment();
		fragments.add(mingDanFragment);
		fragments.add(jiLuFragment);
	}

	@MessageBinding(what = 7)
	private void onOpenPc(Message message)
	{
		// The PC screen's back key finishes that screen and starts this class again.
		startActivityByClass(ActivePCZhongJiangActivity.class);
	}
}
