/*
 * Registration screen with two swipeable tabs, one fragment for phone sign-up and one for email
 * sign-up, ordered by locale. A zh_CN locale puts phone first, and every other locale puts email
 * first. onCreate inflates the layout, binds the annotated fields through InjectUtil, then sets
 * the title, builds the pager and attaches the back-button listener. getTabTitles and
 * initFragments must apply the same locale test, so each tab title matches the fragment at its
 * index. Touch dispatch also hides the soft keyboard when a press lands where KeyBoardUtil says it
 * should.
 */
package com.garretra.regist.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseFragementActivity;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.KeyBoardUtil;
import com.garretra.common.util.UIUtils;
import com.garretra.regist.fragment.RegistByEmailFragment;
import com.garretra.regist.fragment.RegistByPhoneFragment;
import com.garretra.main.adapter.MyFragmentPagerAdapter;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册页面主体
 * 
 */
public class RegistActivity extends BaseFragementActivity{
	
	@FieldBinding(value = R.id.mainViewPager)
	public ViewPager viewPager;
	@FieldBinding(value = R.id.tabIndicator)
	public TabPageIndicator tabIndicator;
	
	@FieldBinding(value = R.id.returnButtonBig)
	LinearLayout backButton;
	
	@FieldBinding(value = R.id.titleTextViewName)
	public TextView titleView;
	
	/**
	 * Owned by the pager adapter once it is passed in. Index 0 is the first tab.
	 */
	private List<Fragment> fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		// Binding must come after setContentView and before initViews, because initViews
		// dereferences every annotated field.
		InjectUtil.injectView(this);
		initMessageHandler(this);
		initViews();
	}
	
	private void initViews() {
		setTitle();
		initPager();
		setListeners();
	}

	private void setListeners() {
		backButton.setOnClickListener(new RegistCloseListener(this));
	}

	private void setTitle() {
		titleView.setText(R.string.regist_string);
	}

	private void initPager() {
		initFragments();
		// The adapter receives fragments and titles as two parallel sequences, so their orders
		// must agree. For example, under zh_CN, index 0 holds the phone fragment with the phone
		// title.
		viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),fragments,getTabTitles()));
		viewPager.setCurrentItem(0);
		// The indicator is attached after the adapter is set, so it can read the two titles.
		tabIndicator.setViewPager(viewPager);
	}

	private String[] getTabTitles() {
		String[] phoneFirst = { UIUtils.getString(R.string.regist_by_phone),UIUtils.getString(R.string.regist_by_email)};
		String[] emailFirst = { UIUtils.getString(R.string.regist_by_email),UIUtils.getString(R.string.regist_by_phone)};
		// Only the exact string "zh_CN" selects phone first. Any other value, including another
		// Chinese variant, gets email first.
		return LocaleConfig.getLocalLanguage().equals("zh_CN") ? phoneFirst : emailFirst;
	}
	
	private void initFragments(){
		// A second call discards the earlier list before rebuilding it with two fresh fragments.
		if(fragments != null){
			fragments.clear();
			fragments = null;
		}
		fragments = new ArrayList<Fragment>();
		RegistByPhoneFragment fragmentByPhone = new RegistByPhoneFragment();
		RegistByEmailFragment fragmentByEmail = new RegistByEmailFragment();
		if(LocaleConfig.getLocalLanguage().equals("zh_CN")){
			fragments.add(fragmentByPhone);
			fragments.add(fragmentByEmail);
		}else{
			fragments.add(fragmentByEmail);
			fragments.add(fragmentByPhone);
		}
	}
	
	/**
	 * 点击任意空白处隐藏软键盘
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only a press-down can hide the keyboard. The event is then dispatched normally, so the
		// touched view still receives it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (KeyBoardUtil.isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) 
						getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		// For events other than a press-down, this follows the same steps as Activity's default
		// dispatch: the window's views first, then onTouchEvent when none of them consumes the
		// event.
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}
}
