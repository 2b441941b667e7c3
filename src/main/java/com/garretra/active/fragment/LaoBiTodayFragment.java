/*
 * Shows the current period's coin total and today's detail list, plus a rules link. initData binds
 * the views and the handler, wires the rules click, then fires two independent requests: the total
 * through TodayInfoCallback and the detail through TodayDetailCallback. Replies come back as
 * handler messages: a RankInfo total (code 22), a zero total (47), a ScoreRecord (23), an empty
 * list (44), or code 51 on failure. Only the total request opens the waiting dialog.
 */
package com.garretra.active.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.adapter.TodayLaoBiAdapter;
import com.garretra.active.api.ApiUrls;
import com.garretra.active.model.RankInfo;
import com.garretra.active.model.ScoreRecord;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseFragment;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetNativeRequest;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;

public class LaoBiTodayFragment extends BaseFragment {
	@FieldBinding(value = R.id.zuixin)
	private TextView totalText;

	@FieldBinding(value = R.id.zhongjiang_lv)
	private ListView prizeList;

	@FieldBinding(value = R.id.huodong_guize)
	private TextView rulesText;
	@FieldBinding(value = R.id.no_net_rl)
	private RelativeLayout noNetLayout;
	ProgressDialog waitingDialog;

	/**
	 * Created by whichever of codes 23 or 44 arrives first; later messages of either code reuse
	 * it.
	 */
	private TodayLaoBiAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(
				R.layout.active_todaylaobi_fragment, null);
		return contentView;
	}

	@Override
	public void initData() {
		InjectUtil.injectView(this);
		initMessageHandler(this);
		bindRulesClick();
		loadAll();
		initExtras();
	}

	private void initExtras() {
	}

	/**
	 * Both requests are sent back to back without waiting, so their replies may arrive in either
	 * order.
	 */
	private void loadAll() {
		requestTotal();
		requestTodayDetail();
	}

	private void requestTodayDetail() {
		Net.get(new NetGetNativeRequest(ApiUrls.getAppClickUrl),
				new TodayDetailCallback(this));
	}

	private void requestTotal() {
		waitingDialog = DialogUtils.showWaitingDialog(getActivity(), null,
				getResources().getString(R.string.connectingCN), false, null);
		Net.get(new NetGetNativeRequest(ApiUrls.getAppUserRankUrl),
				new TodayInfoCallback(this));
	}

	/**
	 * Code 22 carries a RankInfo. Its total is also handed to the host activity as the "total"
	 * extra with RESULT_OK, which Android delivers to the caller only when that activity finishes.
	 */
	@MessageBinding(what = 22)
	private void onTotalLoaded(Message msg) {
		prizeList.setVisibility(View.VISIBLE);
		totalText.setVisibility(View.VISIBLE);
		RankInfo totalInfo = (RankInfo) msg.obj;
		totalText.setText(" "+"本期累计捞币："+totalInfo.getTotal());
		Intent intent = new Intent();
		intent.putExtra("total", totalInfo.getTotal());
		getActivity().setResult(Activity.RESULT_OK, intent);
	}
	
	/**
	 * Code 47 shows a zero total and, unlike code 22, sets no activity result.
	 */
	@MessageBinding(what = 47)
	private void onTotalZero(Message msg) {
		prizeList.setVisibility(View.VISIBLE);
		totalText.setVisibility(View.VISIBLE);
		totalText.setText(" "+"本期累计捞币：0");
	}

	@MessageBinding(what = 23)
	private void onListLoaded(Message msg) {
		totalText.setVisibility(View.VISIBLE);
		prizeList.setVisibility(View.VISIBLE);
		ScoreRecord scoreInfo = (ScoreRecord) msg.obj;

		// The ScoreRecord reaches the adapter only when the adapter is created. On later code 23
		// messages only notifyDataSetChanged runs.
		if (adapter == null) {
			adapter = new TodayLaoBiAdapter(getActivity(), scoreInfo);
			prizeList.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Runs before the requests, so the header and the rules link are visible while the requests
	 * load.
	 */
	private void bindRulesClick() {
		totalText.setVisibility(View.VISIBLE);
		rulesText.setVisibility(View.VISIBLE);
		rulesText.setOnClickListener(new TodayWebLinkListener(this));
	}

	/**
	 * Code 44 builds the adapter with no data, so the list is empty but an adapter exists for
	 * later notifies.
	 */
	@MessageBinding(what = 44)
	private void onEmpty(Message msg) {
		totalText.setVisibility(View.VISIBLE);
		if (adapter == null) {
			adapter = new TodayLaoBiAdapter(getActivity());
			prizeList.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * A failure hides all the content, the rules link included, and shows the no-network layout.
	 */
	@MessageBinding(what = 51)
	private void onLoadFailed(Message msg) {
		DialogUtils.dismissWaitingDialog(waitingDialog);
		rulesText.setVisibility(View.GONE);
		noNetLayout.setVisibility(View.VISIBLE);
		prizeList.setVisibility(View.GONE);
		totalText.setVisibility(View.GONE);
	}

}
