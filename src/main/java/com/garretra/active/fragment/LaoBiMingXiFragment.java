/*
 * Shows the current period's coin records, and from there a list of periods whose detail can be
 * opened. initData binds the views, installs the message handler and then starts a chain of
 * requests. requestPeriods fetches the period list through PeriodCallback, which fills periodNames
 * and posts code 24, or posts code 45 when nothing could be parsed. Both paths go on to
 * requestRecords, whose reply arrives as code 48. Codes 38 and 46 show a record list or the
 * no-prize layout and rebind the header click, and code 51 turns a network failure into the
 * no-network layout. PeriodCallback reads waitingDialog and writes periodNames directly.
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
import com.garretra.active.adapter.LaoBiDetailAdapter;
import com.garretra.active.adapter.PeriodListAdapter;
import com.garretra.active.api.ApiUrls;
import com.garretra.active.model.CoinRecord;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseFragment;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetNativeRequest;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.LoginUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LaoBiMingXiFragment extends BaseFragment {

	@FieldBinding(value = R.id.zuixin)
	TextView latestView;
	@FieldBinding(value = R.id.zhongjiang_lv)
	ListView winnersList;
	@FieldBinding(value = R.id.qishu_lv)
	ListView periodList;
	@FieldBinding(value = R.id.no_jiang_rl)
	RelativeLayout noWinnersLayout;
	@FieldBinding(value = R.id.no_net_rl)
	private RelativeLayout noNetLayout;

	/**
	 * Set by requestPeriods and requestBout. In this code it is dismissed by PeriodCallback when a
	 * reply comes and by onLoadFailed on failure.
	 */
	ProgressDialog waitingDialog;
	PeriodListAdapter periodAdapter;
	LaoBiDetailAdapter recordAdapter;
	/**
	 * Holds one label per period and is filled by PeriodCallback before it posts code 24. It stays
	 * null when the period reply was empty or could not be parsed, and then onRecordsLoaded does
	 * not bind the header toggle.
	 */
	ArrayList<String> periodNames;
	private boolean isPeriodMode = true;
	boolean showingRecords = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.active_laobi_fragment,
				null);
		return contentView;
	}

	@Override
	public void initData() {
		// Views must be injected before showLists and the handlers touch them. The handler must
		// exist before loadData, since the callbacks post straight to messageHandler.
		InjectUtil.injectView(this);
		showLists();
		initMessageHandler(this);
		loadData();
	}

	private void loadData() {
		requestPeriods();
	}

	private void showLists() {
		latestView.setVisibility(View.VISIBLE);
		winnersList.setVisibility(View.VISIBLE);
	}

	private void requestPeriods() {
		waitingDialog = DialogUtils.showWaitingDialog(getActivity(), null,
				getResources().getString(R.string.connectingCN), false, null);
		Net.get(new NetGetNativeRequest(ApiUrls.getNowBoutUrl),
				new PeriodCallback(this));
	}

	/**
	 * LaoBiRecordsCallback answers with code 48 in every parsed or failed-parse case, and with code 51
	 * on network failure.
	 */
	final void requestRecords() {
		Net.get(new NetGetNativeRequest(ApiUrls.getAppPointDetailUrl),
				new LaoBiRecordsCallback(this));
	}

	/**
	 * Requests one period's detail for the logged-in user, so LoginUtil.user must be set. boutId
	 * is the given id, dataSourceId comes from the locale station, and the reply goes to
	 * HistoryDetailCallback.
	 */
	void requestBout(String id) {
		waitingDialog = DialogUtils.showWaitingDialog(getActivity(), null,
				getResources().getString(R.string.connectingCN), false, null);
		String jsonStr = NetJson.getInstance().start().add("boutId", id)
				.add("dataSourceId", LocaleConfig.getLanguageStation())
				.add("userId", LoginUtil.user.getUserId())
				.end();
		Net.get(new NetGetRequest(ApiUrls.getDtlPhoneIntegralInfoUrl, jsonStr),
				new HistoryDetailCallback(this));
	}

	/**
	 * Code 24 carries the raw period list from PeriodCallback. The records request is sent before
	 * the views switch, so the period list shows until code 48 arrives and hides it. Every item
	 * click hands this same periods list to HistoryItemClickListener.
	 */
	@MessageBinding(what = 24)
	private void onPeriodsLoaded(Message msg) {
		List<String> periods = (List<String>) msg.obj;
		latestView.setText("本期捞币明细");
		requestRecords();
		isPeriodMode = false;
		periodList.setVisibility(View.VISIBLE);
		winnersList.setVisibility(View.GONE);
		periodList.setOnItemClickListener(new HistoryItemClickListener(this,
				periods));
	}

	@MessageBinding(what = 48)
	private void onRecordsLoaded(Message msg) {
		// obj is null when LaoBiRecordsCallback got a null parse result or a JSONException.
		List<CoinRecord> records = (List<CoinRecord>) msg.obj;
		// The list is reversed in place, so the adapter shows it back to front relative to the
		// reply: a reply of [a, b, c] is listed c, b, a.
		if (records != null) {
			Collections.reverse(records);
		}
		latestView.setText("本期捞币明细");
		if (records != null) {
			recordAdapter = new LaoBiDetailAdapter(getActivity(), false,
					records);
			winnersList.setVisibility(View.VISIBLE);
			latestView.setVisibility(View.VISIBLE);
			winnersList.setAdapter(recordAdapter);
			periodList.setVisibility(View.GONE);
		} else {
			noWinnersLayout.setVisibility(View.VISIBLE);
			periodList.setVisibility(View.GONE);
			winnersList.setVisibility(View.GONE);
		}
		// periodNames is non-null only when the period request parsed, so after the code 45 path
		// the header gets no toggle. records may be null here and is still passed on.
		if (periodNames != null) {
			latestView.setOnClickListener(new HistoryToggleClickListener(this,
					records));
		}
	}

	/**
	 * Code 38 must carry a non-null list, since it is reversed without a check. Unlike
	 * onRecordsLoaded, this handler also hides a no-prize layout left by an earlier empty result.
	 */
	@MessageBinding(what = 38)
	private void onListLoaded(Message msg) {
		List<CoinRecord> records = (List<CoinRecord>) msg.obj;
		Collections.reverse(records);
		recordAdapter = new LaoBiDetailAdapter(getActivity(), false, records);
		latestView.setVisibility(View.VISIBLE);
		winnersList.setVisibility(View.VISIBLE);
		noWinnersLayout.setVisibility(View.GONE);
		winnersList.setAdapter(recordAdapter);
		periodList.setVisibility(View.GONE);
		latestView.setOnClickListener(new CurrentPeriodToggleListener(this));
	}

	@MessageBinding(what = 51)
	private void onLoadFailed(Message msg) {
		DialogUtils.dismissWaitingDialog(waitingDialog);
		latestView.setVisibility(View.GONE);
		noNetLayout.setVisibility(View.VISIBLE);
		periodList.setVisibility(View.GONE);
		winnersList.setVisibility(View.GONE);
	}

	/**
	 * Code 45 means the period list was missing or could not be parsed. The current records are
	 * still requested, and the header is made unclickable, so it cannot open a period list.
	 */
	@MessageBinding(what = 45)
	private void onNoData(Message msg) {
		requestRecords();
		latestView.setClickable(false);
	}

	@MessageBinding(what = 46)
	private void onNoPrize(Message msg) {
		noWinnersLayout.setVisibility(View.VISIBLE);
		latestView.setVisibility(View.VISIBLE);
		winnersList.setVisibility(View.GONE);
		periodList.setVisibility(View.GONE);
		// Hides the record list behind the no-prize layout and rebinds the header click.
		latestView.setOnClickListener(new CurrentPeriodResetListener(this));
	}
}
