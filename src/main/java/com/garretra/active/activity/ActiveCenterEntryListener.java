/*
 * Click listener that opens the activity-center home page when LoginUtil.isJoinActive() returns
 * true, and the personal-information form otherwise.
 */
package com.garretra.active.activity;

import android.view.View;

import com.garretra.common.base.BaseActivity;
import com.garretra.common.util.LoginUtil;

/**
 * 活动中心入口：未填写个人信息时先去填写，否则进入活动中心首页
 */
public class ActiveCenterEntryListener implements View.OnClickListener {

	/**
	 * Held so the next screen can be started through its startActivityByClass.
	 */
	private final BaseActivity activity;

	public ActiveCenterEntryListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (LoginUtil.isJoinActive()) {
			activity.startActivityByClass(ActiveCenterHomePage.class);
		} else {
			activity.startActivityByClass(ActivePersonalInformationAddActivity.class);
		}
	}
}
