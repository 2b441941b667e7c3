/*
 * Fragment base that creates a PassParameter and then runs the initViews and initData hooks once
 * the host activity exists.
 */
package com.garretra.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.garretra.R;

import symeto.appdataanalysis.entity.PassParameter;

public class BaseFragment extends Fragment {
	public Handler messageHandler;
	public PassParameter passParameter;

	/**
	 * Returns the host activity's handler, not this fragment's own messageHandler; the host must
	 * be an attached BaseFragementActivity, or the cast or getActivity call fails.
	 */
	public Handler getMessageHandler() {
		return ((BaseFragementActivity) getActivity()).messageHandler;
	}

	protected void initMessageHandler(Fragment fragment) {
		messageHandler = new FragmentMessageHandler().bind(fragment);
	}

	public void startActivityWithAnim(Intent intent) {
		startActivity(intent);
		// 进入动画，退出动画
		getActivity().overridePendingTransition(R.anim.mi_right_in,
				R.anim.mi_left_out);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Created before the hooks so that overrides of initViews and initData can use
		// passParameter.
		passParameter = new PassParameter(getActivity());
		initViews();
		initData();
	}

	public void initViews() {
	}

	public void initData() {
	}

	/**
	 * 标签页被切换到时调用
	 */
	public void onPageShown() {
	}

	private static class FragmentMessageHandler extends LoggingMessageHandler {

	}
}
