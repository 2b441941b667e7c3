/*
 * Shows the winners of one fixed period on the prize layout. initData sets a fixed title, installs
 * the handler, then calls loadData. loadData creates empty records and periodNames lists and sends
 * two requests: the period names through PrizePeriodNamesCallback, and the winners of boutId 1
 * through PrizeWinnersCallback. bindListeners then puts a WinnerSimpleAdapter over the records
 * list. It also wires the title click to PrizeListToggleListener and list item clicks to
 * PrizePeriodItemClickListener.
 */
package com.garretra.active.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.R;
import com.garretra.active.adapter.PeriodListAdapter;
import com.garretra.active.adapter.WinnerSimpleAdapter;
import com.garretra.active.api.ApiUrls;
import com.garretra.active.model.WinnerInfo;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.base.BaseFragment;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetNativeRequest;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.InjectUtil;

import java.util.ArrayList;
import java.util.List;

public class PCZhongJiangMingDanFragment extends BaseFragment {
	@FieldBinding(value = R.id.xiangxi)
	TextView detailText;

	@FieldBinding(value = R.id.zhongjiang_lv)
	ListView prizeList;

	@FieldBinding(value = R.id.huodong_guize)
	Button rulesButton;

	WinnerSimpleAdapter winnersAdapter;
	PeriodListAdapter periodAdapter;

	/**
	 * Created in loadData before any request is sent, so it is non-null once initData has run.
	 */
	List<WinnerInfo> records;
	List<String> periodNames;
	boolean showingWinners = true;
	/**
	 * Sent as a number in the winners request; nothing in this class changes it from 1.
	 */
	private int boutId = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.active_zhongjiang_fragment,
				null);
		return contentView;
	}

	@Override
	public void initData() {
		InjectUtil.injectView(this);
		setupTitle();
		initMessageHandler(this);
		loadData();
		bindListeners();
	}

	/**
	 * Must run after loadData, so the adapter is built on the records list created there rather
	 * than on null. showingWinners is never cleared in this class.
	 */
	private void bindListeners() {
		if (showingWinners) {
			winnersAdapter = new WinnerSimpleAdapter(getActivity(), records);
			prizeList.setAdapter(winnersAdapter);
		} else {
			prizeList.setAdapter(periodAdapter);
		}
		detailText.setOnClickListener(new PrizeListToggleListener(this));
		prizeList.setOnItemClickListener(new PrizePeriodItemClickListener(this));
	}

	private void setupTitle() {
		// The title is a fixed string and is not taken from the period reply.
		detailText.setText("第十二期");
		detailText.setClickable(true);
	}

	private void loadData() {
		records = new ArrayList<WinnerInfo>();
		periodNames = new ArrayList<String>();
		requestPeriods();
		// Logs periodNames right after the request is sent, before this method has handled any
		// reply.
		Log.i("ssssss", periodNames.toString());
		requestBout();
	}

	private void requestBout() {
		// The request body holds only boutId.
		String jsonStr = NetJson.getInstance().start().add("boutId", boutId)
				.end();
		Net.get(new NetGetRequest(ApiUrls.getWinnerListInfoUrl, jsonStr),
				new PrizeWinnersCallback(this));
	}

	private void requestPeriods() {
		// The period request sends no parameters and gets a plain reply.
		Net.get(new NetGetNativeRequest(ApiUrls.getAppPeriodUrl),
				new PrizePeriodNamesCallback(this));
	}

}
