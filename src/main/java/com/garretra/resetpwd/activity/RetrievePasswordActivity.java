/*
 * Hosts the two password-recovery fragments, by phone and by mail, in a ViewPager with a tab
 * indicator. initFragments and getTabTitles each choose their order from
 * LocaleConfig.getLocalLanguage: phone first for "zh_CN", mail first otherwise. The two must stay
 * in step or the tabs would carry the wrong labels. The back button finishes the activity, and
 * dispatchTouchEvent hides the keyboard on an outside touch, as in ResetPasswordActivity.
 */
package com.garretra.resetpwd.activity;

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
import com.garretra.main.adapter.MyFragmentPagerAdapter;
import com.garretra.resetpwd.fragment.RetrievePasswordByMailFragment;
import com.garretra.resetpwd.fragment.RetrievePasswordByPhoneFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class RetrievePasswordActivity extends BaseFragementActivity {

  @FieldBinding(value = R.id.mainViewPager)
  public ViewPager viewPager;

  @FieldBinding(value = R.id.tabIndicator)
  public TabPageIndicator tabIndicator;

  @FieldBinding(value = R.id.returnButtonBig)
  LinearLayout returnButton;

  @FieldBinding(value = R.id.titleTextViewName)
  public TextView titleTextView;

  /**
   * Page list handed to the adapter; it is rebuilt by initFragments.
   */
  private List<Fragment> fragments;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_retrieve_password);
    InjectUtil.injectView(this);
    initMessageHandler(this);
    initViews();
  }

  private void initViews() {
    initTitle();
    initViewPager();
    initListeners();
  }

  private void initListeners() {
    returnButton.setOnClickListener(new RetrievePasswordBackListener(this));
  }

  private void initTitle() {
    titleTextView.setText(R.string.find_passowrd);
  }

  private void initViewPager() {
    // Fragments must exist before the adapter is built from them.
    initFragments();
    MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, getTabTitles());
    viewPager.setAdapter(adapter);
    // Page 0 is the phone fragment for "zh_CN" and the mail fragment otherwise.
    viewPager.setCurrentItem(0);
    // Set after the adapter, because the indicator builds its tabs from the pager's adapter
    // titles.
    tabIndicator.setViewPager(viewPager);
  }

  /**
   * Example: with "zh_CN" the titles are {phone, email}; with any other locale they are {email,
   * phone}, matching initFragments.
   */
  private String[] getTabTitles() {
    String phone = UIUtils.getString(R.string.find_pwd_by_phone);
    String email = UIUtils.getString(R.string.find_pwd_by_email);
    String[] TITLES_ZH = new String[] { phone, email };
    String[] TITLES_OTHER = new String[] { email, phone };
    // getLocalLanguage must not return null, since equals is called on its result.
    String local = LocaleConfig.getLocalLanguage();
    String[] TITLES = local.equals("zh_CN") ? TITLES_ZH : TITLES_OTHER;
    return TITLES;
  }

  private void initFragments() {
    // Dropping any earlier list means a repeated call starts empty and adds two fresh fragment
    // instances.
    if (fragments != null) {
      fragments.clear();
      fragments = null;
    }
    fragments = new ArrayList<Fragment>();
    RetrievePasswordByPhoneFragment phoneFrag = new RetrievePasswordByPhoneFragment();
    RetrievePasswordByMailFragment mailFrag = new RetrievePasswordByMailFragment();
    String local = LocaleConfig.getLocalLanguage();
    if (local.equals("zh_CN")) {
      fragments.add(phoneFrag);
      fragments.add(mailFrag);
    } else {
      fragments.add(mailFrag);
      fragments.add(phoneFrag);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Same keyboard-hiding dispatch as ResetPasswordActivity: hide on ACTION_DOWN when
    // KeyBoardUtil agrees, otherwise dispatch through the window and then onTouchEvent.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (KeyBoardUtil.isShouldHideInput(v, event)) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
          manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
      }
      return super.dispatchTouchEvent(event);
    }
    if (getWindow().superDispatchTouchEvent(event)) {
      return true;
    }
    return onTouchEvent(event);
  }
}
