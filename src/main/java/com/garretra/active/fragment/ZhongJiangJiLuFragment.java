/*
 * Lists the logged-in user's prize records. initData hides the detail text, adds a rules footer to
 * the list and binds the click listeners, installs the handler, then calls requestRecords.
 * requestRecords opens a waiting dialog and fetches the records by user id through
 * PrizeRecordCallback. Code 19 delivers the list: a non-empty list fills the ListView, and a null
 * or empty one shows the no-prize layout. Code 51 replaces everything with the no-network layout.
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
import com.garretra.active.adapter.WinnerListAdapter;
import com.garretra.active.api.ApiUrls;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseFragment;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.LoginUtil;

import java.util.List;

public class ZhongJiangJiLuFragment extends BaseFragment {

	@FieldBinding(value = R.id.xiangxi)
	private TextView detailText;

	@FieldBinding(value = R.id.zhongjiang_lv)
	private ListView recordList;

	@FieldBinding(value = R.id.huodong_guize)
	private TextView rulesText;
	@FieldBinding(value = R.id.no_jiang_rl)
	private RelativeLayout noPrizeLayout;
	@FieldBinding(value = R.id.no_net_rl)
	private RelativeLayout noNetLayout;

	private WinnerListAdapter recordAdapter;
	ProgressDialog waitingDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(
				R.layout.active_zhongjiangjilu_fragment, null);
		return contentView;
	}

	@Override
	public void initData() {
		InjectUtil.injectView(this);
		// The footer is added before any adapter is set, since ListView before API 19 accepts
		// footer views only before setAdapter.
		setupFooter();
		initMessageHandler(this);
		requestRecords();
	}

	private void requestRecords() {
		waitingDialog = DialogUtils.showWaitingDialog(getActivity(), null,
				getResources().getString(R.string.connectingCN), false, null);
		String jsonStr = NetJson.getInstance().start()
				.add("userId", LoginUtil.user.getUserId()).end();
		Net.get(
				new NetGetRequest(ApiUrls.getAwardsAllListInfoUrl, jsonStr),
				new PrizeRecordCallback(this));
	}

	@MessageBinding(what = 19)
	public void onRecordsLoaded(Message msg) {
		// The dialog is dismissed on every code 19, whatever the list holds.
		DialogUtils.dismissWaitingDialog(waitingDialog);
		List records = (List) msg.obj;
		if (records != null && records.size() != 0) {
			recordList.setVisibility(View.VISIBLE);
			// The adapter is built once. Later replies swap its data with setWinners and refresh
			// it, and the footer added earlier stays in place.
			if (recordAdapter == null) {
				recordAdapter = new WinnerListAdapter(getActivity(), records);
				recordList.setAdapter(recordAdapter);
			} else {
				recordAdapter.setWinners(records);
				recordAdapter.notifyDataSetChanged();
			}
		} else {
			// Reached for both a null list and an empty list.
			noPrizeLayout.setVisibility(View.VISIBLE);
			recordList.setVisibility(View.GONE);
		}
	}

	@MessageBinding(what = 51)
	private void onLoadFailed(Message msg) {
		// Any no-prize layout from an earlier reply is hidden, so only the no-network layout
		// shows.
		noPrizeLayout.setVisibility(View.GONE);
		noNetLayout.setVisibility(View.VISIBLE);
		recordList.setVisibility(View.GONE);
		detailText.setVisibility(View.GONE);
	}

	private void setupFooter() {
		detailText.setVisibility(View.GONE);
		// The footer is the rules-button layout, and a tap on it goes to PrizeRecordWebListener.
		// rulesText gets a separate help listener.
		View view = View.inflate(getActivity(), R.layout.active_huodongguize_btn, null);
		recordList.addFooterView(view);
		view.setOnClickListener(new PrizeRecordWebListener(this));
		rulesText.setOnClickListener(new PrizeRecordHelpListener(this));
	}

}
