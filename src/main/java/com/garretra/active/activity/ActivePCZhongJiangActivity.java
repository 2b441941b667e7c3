/*
 * Shows the PC prize information screen as a two-tab ViewPager holding a winners-list fragment and
 * a winning-records fragment, with a tab indicator bound to the pager. onCreate inflates the
 * layout, injects the FieldBinding views and creates the message handler. It then stores itself in
 * the static instance field before setting texts, listeners and the pager, in that order. The back
 * key finishes this screen and starts ActiveZhongJiangActivity, the screen whose right button
 * opens this one.
 */
package com.garretra.active.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.adapter.ActiveZhongJiangFragmentPagerAdapter;
import com.garretra.active.fragment.PCZhongJiangJiLuFragment;
import com.garretra.active.fragment.PCZhongJiangMingDanFragment;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseFragementActivity;
import com.garretra.common.util.InjectUtil;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

// 功能: PC中奖信息
public class ActivePCZhongJiangActivity extends BaseFragementActivity
{
    // 当前实例
    public static ActivePCZhongJiangActivity instance = null;

    @FieldBinding(R.id.mainViewPager)
    public ViewPager pager;

    @FieldBinding(R.id.tabIndicator)
    public TabPageIndicator tabIndicator;

    private List<Fragment> fragments;

    // 返回按钮---
    @FieldBinding(R.id.returnButton)
    ImageView returnButton;

    @FieldBinding(R.id.titleTextViewName)
    public TextView titleText;

    @FieldBinding(R.id.bt_right)
    public TextView rightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.active_zhongjiang);
        // Views must be injected before initAll, because every setup step dereferences the bound
        // fields.
        InjectUtil.injectView(this);
        this.initMessageHandler(this);
        instance = this;
        initAll();
    }

    private void initAll()
    {
        this.setupTexts();
        this.setupListeners();
        this.setupPager();
    }

    private void setupListeners()
    {
        this.returnButton.setOnClickListener(new PCZhongJiangCloseClickListener(this));
        this.rightButton.setOnClickListener(new PCZhongJiangToZhongJiangClickListener(this));
    }

    private void setupTexts()
    {
        this.titleText.setText("PC中奖信息");
        this.rightButton.setVisibility(View.VISIBLE);
        this.rightButton.setText("中奖信息");
        this.rightButton.setClickable(true);
    }

    private void setupPager()
    {

        initFragments();
        // The adapter receives the list that initFragments has just built, so that call must come
        // first; page 0 is the winners list.
        pager.setAdapter(new ActiveZhongJiangFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        pager.setCurrentItem(0);
        // The indicator is bound only after the adapter is set, because
        // TabPageIndicator.setViewPager needs a pager that already has an adapter.
        tabIndicator.setViewPager(pager);
    }

    private void initFragments()
    {
        // Any previous list is emptied and replaced, so a repeated call starts fresh. The order of
        // the adds below sets the tab order.
        if (fragments != null)
        {
            fragments.clear();
            fragments = null;
        }
        fragments = new ArrayList<Fragment>();
        // 中奖名单fragment
        PCZhongJiangMingDanFragment mingDanFragment = new PCZhongJiangMingDanFragment();
        // 中奖记录fragment
        PCZhongJiangJiLuFragment jiLuFragment = new PCZhongJiangJiLuFragment();
        fragments.add(mingDanFragment);
        fragments.add(jiLuFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            // Back closes this screen and starts the non-PC prize screen. super.onKeyDown still
            // runs afterwards for the same key.
            startActivityByClass(ActiveZhongJiangActivity.class);
        }
        return super.onKeyDown(keyCode, event);
    }

}
