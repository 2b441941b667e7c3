/*
 * Shows winner lists by period. initData adds a rules footer to the winners list, installs the
 * handler and requests the period list through PrizePeriodsCallback with a waiting dialog. Code 17
 * carries the period ids. The first time it arrives, it titles the header from periodNames and
 * requests the first period's winners. Every time, it shows the period list with an item click
 * listener over those ids. Code 38 shows a winners list and binds the header click to
 * PrizeListViewToggleListener. Code 43 shows the no-prize layout and code 51 the no-network
 * layout.
 */
package com.garretra.active.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.adapter.PeriodListAdapter;
import com.garretra.active.adapter.WinnerSimpleAdapter;
import com.garretra.active.api.ApiUrls;
import com.garretra.active.model.WinnerInfo;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseFragment;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetNativeRequest;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;

import java.util.ArrayList;
import java.util.List;

public class ZhongJiangMingDanFragment extends BaseFragment {

	@FieldBinding(value = R.id.xiangxi)
	TextView detailText;

	@FieldBinding(value = R.id.qishu_lv)
	ListView periodList;

	@FieldBinding(value = R.id.mingdan_lv)
	ListView winnersList;
	@FieldBinding(value = R.id.no_jiang_rl)
	private RelativeLayout noPrizeLayout;
	@FieldBinding(value = R.id.no_net_rl)
	private RelativeLayout noNetLayout;

	ProgressDialog waitingDialog;
	WinnerSimpleAdapter winnersAdapter;
	PeriodListAdapter periodAdapter;
	/**
	 * Read in onPeriodsLoaded but assigned nowhere in this class, so it must hold at least one
	 * label before the first code 17 arrives.
	 */
	ArrayList<String> periodNames;
	boolean showingWinners = true;
	private boolean titlePending = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.active_zhongjiang_fragment, null);
		return contentView;
	}

	@Override
	public void initData() {
		InjectUtil.injectView(this);
		// The footer goes on before any adapter is set, which ListView before API 19 requires.
		setupFooter();
		initMessageHandler(this);
		loadData();
		initExtras();
	}

	private void initExtras() {
	}

	@MessageBinding(what = 17)
	private void onPeriodsLoaded(Message msg) {
		List<String> periods = (List<String>) msg.obj;
		// titlePending is true only for the first code 17. So the title and the first winners
		// request happen once, and later messages only re-show the period list. periods must be
		// non-empty, since get(0) is read.
		if (titlePending) {
			// The title uses periodNames.get(0) while the request uses periods.get(0), so both
			// lists must list the same period first.
			detailText.setText(periodNames.get(0) + "中奖名单");
			requestWinners(periods.get(0));
		}
		titlePending = false;
		periodList.setVisibility(View.VISIBLE);
		winnersList.setVisibility(View.GONE);
		// A new listener is bound on every code 17, so it always holds the latest period list.
		periodList.setOnItemClickListener(new PrizeListItemClickListener(this,
				periods));
	}

	private void setupFooter() {
		View view = View.inflate(getActivity(), R.layout.active_huodongguize_btn, null);
		winnersList.addFooterView(view);
		detailText.setClickable(true);
		view.setOnClickListener(new PrizeListWebListener(this));
	}

	private void loadData() {
		requestPeriods();
	}

	@MessageBinding(what = 38)
	private void onWinnersLoaded(Message msg) {
		List<WinnerInfo> records = (List<WinnerInfo>) msg.obj;
		// A new adapter is made for every code 38, so each reply's list replaces the previous one
		// and is not merged with it.
		winnersAdapter = new WinnerSimpleAdapter(getActivity(), records);
		winnersList.setVisibility(View.VISIBLE);
		winnersList.setAdapter(winnersAdapter);
		periodList.setVisibility(View.GONE);
		detailText.setOnClickListener(new PrizeListViewToggleListener(this, records));
	}

	/**
	 * The period id goes into the request as the string boutId, and the reply is handled by
	 * PrizeListCallback.
	 */
	void requestWinners(String period) {
		String jsonStr = NetJson.getInstance().start()
				.add("boutId", period)
				.end();
		Net.get(new NetGetRequest(ApiUrls.getWinnerListInfoUrl, jsonStr),
				new PrizeListCallback(this));
	}

	private void requestPeriods() {
		waitingDialog = DialogUtils.showWaitingDialog(getActivity(), null,
				getResources().getString(R.string.connectingCN), false, null);
		Net.get(new NetGetNativeRequest(ApiUrls.getAppPeriodUrl),
				new PrizePeriodsCallback(this));
	}

	/**
	 * Code 43 hides the header as well as both lists, leaving only the no-prize layout.
	 */
	@MessageBinding(what = 43)
	private void onEmptyNoPrize(Message msg) {
		noPrizeLayout.setVisibility(View.VISIBLE);
		periodList.setVisibility(View.GONE);
		detailText.setVisibility(View.GONE);
		winnersList.setVisibility(View.GONE);
	}

	/**
	 * Unlike code 43, this leaves the no-prize layout as it was.
	 */
	@MessageBinding(what = 51)
	private void onLoadFailed(Message msg) {
		noNetLayout.setVisibility(View.VISIBLE);
		periodList.setVisibility(View.GONE);
		detailText.setVisibility(View.GONE);
		winnersList.setVisibility(View.GONE);
	}
}
