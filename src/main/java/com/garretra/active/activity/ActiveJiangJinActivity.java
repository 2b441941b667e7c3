/*
 * Builds the user's bonus screen. On start it requests the account's bind status and the first
 * page of prize records, then switches layouts according to the results. Results arrive as handler
 * messages bound by @MessageBinding: what=33 carries a Boolean bind flag, what=34 a record list,
 * and what=51 signals no network. The single waitingDialog field links the two startup requests,
 * because the bind-status handler leaves it open and the prize-list or no-network handler closes
 * it.
 */
package com.garretra.active.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garretra.R;
import com.garretra.active.adapter.JiangJinAdapter;
import com.garretra.active.api.ApiUrls;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.DialogUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.LoginUtil;

import java.util.List;

/**
 * 奖金
 */
public class ActiveJiangJinActivity extends BaseActivity {
	@FieldBinding(value = R.id.returnButtonBig)
	LinearLayout backButton;
	@FieldBinding(value = R.id.huodong_guize)
	TextView ruleTextView;
	/**
	 * Opened by requestBindStatus and dismissed only in onPrizeList or onNoNet, so it covers both
	 * startup requests.
	 */
	private ProgressDialog waitingDialog;
	@FieldBinding(value = R.id.zhongjiang_lv)
	PullToRefreshListView prizeListView;
	private JiangJinAdapter adapter;
	@FieldBinding(value = R.id.yibangding)
	LinearLayout boundLayout;
	@FieldBinding(value = R.id.linghongbao)
	TextView redPacketText;
	@FieldBinding(value = R.id.weibangding)
	RelativeLayout unboundLayout;
	@FieldBinding(value = R.id.no_jiang_rl)
	RelativeLayout emptyLayout;
	@FieldBinding(value = R.id.tishi)
	TextView tipText;
	@FieldBinding(value = R.id.titleTextViewName)
	TextView titleText;
	@FieldBinding(value = R.id.bangding)
	TextView bindButton;
	@FieldBinding(value = R.id.no_net_rl)
	private RelativeLayout noNetLayout;

	/**
	 * Sent as pageNumber by requestPrizeList, starting at the first page.
	 */
	private int currentPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before injectView because the @FieldBinding ids refer to views
		// inside it, and the handler must exist before loadAll starts any request.
		setContentView(R.layout.active_huodong_jiangjin);
		InjectUtil.injectView(this);
		initMessageHandler(this);
		initAll();
	}

	/**
	 * 初始化
	 */
	private void initAll() {
		// Views and listeners are set up before loadAll, so the footer and click targets exist
		// before any reply is handled.
		initTitle();
		initClickListeners();
		loadAll();
	}

	/**
	 * 加載
	 */
	private void loadAll() {
		// Both requests start together; the dialog opened by the first one stays up until the
		// prize list or a no-network message arrives.
		requestBindStatus();
		requestPrizeList();
	}

	/**
	 * 设置上拉刷新
	 */
	public void setupPullRefresh() {

		// Only the bottom edge pulls. The (false, true) proxy arguments select the end loading
		// layout, so the labels below apply only to pulling up.
		prizeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END); // 上拉加载
		prizeListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新...");// 上拉时显示的提示
		prizeListView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开刷新...");// 可松开时显示的提示
		prizeListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时的提示

		prizeListView.setOnRefreshListener(new JiangJinRefreshListener(this));
	}

	/**
	 * 查询绑定状态
	 */
	private void requestBindStatus() {

		// The dialog is not cancelable (false, no cancel listener), so it stays until a handler
		// dismisses it.
		waitingDialog = DialogUtils.showWaitingDialog(this, null, getResources()
				.getString(R.string.connectingCN), false, null);

		String params = NetJson.getInstance().start().add("tbMemberId", LoginUtil.user.getUserId()).end();

		Net.get(
				new NetGetRequest(ApiUrls.isBindWechatUrl, params),
				new JiangJinStatusCallback(this));

	}

	@MessageBinding(what = 33)
	private void onBindStatus(Message msg) {
		// msg.obj must be a Boolean; null or any other type throws on the cast or on unboxing.
		boolean isBind = (Boolean) msg.obj;
		// The tip shows in both branches. Only the bound and unbound layouts and their click
		// targets differ.
		tipText.setVisibility(View.VISIBLE);
		if (isBind) {
			boundLayout.setVisibility(View.VISIBLE);
			unboundLayout.setVisibility(View.GONE);
			redPacketText.setOnClickListener(new JiangJinWeChatClickListener(
					this));
		} else {
			boundLayout.setVisibility(View.GONE);
			unboundLayout.setVisibility(View.VISIBLE);
			bindButton.setOnClickListener(new JiangJinWeChatAltClickListener(
					this));
		}

	}

	protected void showWeixinDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setMessage(R.string.alweixin);
		b.setPositiveButton("确定",
				new JiangJinDismissListener(this));
		b.show();
	}

	/**
	 * 加载中奖记录
	 */
	final void requestPrizeList() {
		// Requests pages of 20 records, with source sent as the fixed string "2".
		int pageSize = 20;
		final String params = NetJson.getInstance().start()
				.add("userId", LoginUtil.user.getUserId()).add("pageSize", pageSize)
				.add("pageNumber", currentPage).add("source", "2").end();

		Net.get(new NetGetRequest(ApiUrls.getUserDetailUrl, params),
				new JiangJinListCallback(this));
	}

	@MessageBinding(what = 34)
	private void onPrizeList(Message msg) {

		DialogUtils.dismissWaitingDialog(waitingDialog);
		prizeListView.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		List luckyList = (List) msg.obj;
		// A null list switches to the empty layout. A non-null but empty list still shows the list
		// view, with no rows.
		if (luckyList != null) {
			// The first reply creates the adapter; later replies replace its items and redraw
			// instead of building a new adapter.
			if (adapter == null) {
				adapter = new JiangJinAdapter(this, luckyList);
				prizeListView.setAdapter(adapter);
			} else {
				adapter.setItems(luckyList);
				adapter.notifyDataSetChanged();
			}
		} else {
			prizeListView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	private void initClickListeners() {
		backButton.setOnClickListener(new JiangJinCloseClickListener(this));
		ruleTextView.setOnClickListener(new JiangJinWebClickListener(this));
	}

	private void initTitle() {
		titleText.setText("活动奖金");
		View view = View.inflate(this, R.layout.active_huodongguize_btn, null);
		view.setOnClickListener(new JiangJinWebAltClickListener(this));
		// The footer is added here, before onPrizeList calls setAdapter, because ListView on older
		// Android versions rejects addFooterView once an adapter is set.
		prizeListView.getRefreshableView().addFooterView(view);
	}

	/**
	 * Waits one second off the UI thread, then ends the pull-to-refresh animation on the UI thread
	 * in onPostExecute.
	 */
	class RefreshTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			sleepSecond(params);
			return null;
		}

		protected Void sleepSecond(Void... params) {
			try {
				// An interrupt ends the sleep early and is ignored, so onRefreshComplete still
				// runs.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			onRefreshDone(result);
		}

		protected void onRefreshDone(Void result) {
			prizeListView.onRefreshComplete();
		}
	}

	/**
	 * getApplicationInfo throws for an unknown package, which is caught and returned as false.
	 * GET_UNINSTALLED_PACKAGES also counts packages that were removed with their data kept.
	 */
	public boolean isAppInstalled(String packageName, Context context) {
		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try {
			pm.getApplicationInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			installed = true;
		} catch (Exception e) {
			installed = false;
		}
		return installed;
	}

	final void openWeixin() {
		Intent intent = new Intent();
		// Explicit launcher intent for the app's main screen, started in a new task.
		ComponentName cmp = new ComponentName("com.tencent.mm",
				"com.tencent.mm.ui.LauncherUI");
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(cmp);
		startActivityForResult(intent, 0);
	}
	
	
	@MessageBinding(what = 51)
	private void onNoNet(Message message) {
		// Hides the list, empty layout and tip so that only the no-network layout shows, and
		// closes the startup waiting dialog.
		DialogUtils.dismissWaitingDialog(waitingDialog);
		emptyLayout.setVisibility(View.GONE);
		tipText.setVisibility(View.GONE);
		noNetLayout.setVisibility(View.VISIBLE);
		prizeListView.setVisibility(View.GONE);
	}
	
}
