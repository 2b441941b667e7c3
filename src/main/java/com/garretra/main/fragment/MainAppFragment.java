/*
 * Shows a paged list of apps in a pull-to-refresh list and loads one page per call to loadApps.
 * loadApps sends a request built from the current pageNumber and locale settings, and the handler
 * methods bound to message codes 1, 4 and 2 update the screen. Code 1 appends a page, 4 marks the
 * last page, and 2 shows the retry layout when nothing is listed. pageNumber and appAdapter are
 * shared between these methods and are reset when the view is destroyed, so a rebuilt view starts
 * again from page 1.
 */
package com.garretra.main.fragment;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseFragment;
import com.garretra.common.base.MyApplication;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.SetRefreshUtils;
import com.garretra.common.util.UIUtils;
import com.garretra.main.MainActivity;
import com.garretra.main.adapter.AppListAdapter;
import com.garretra.main.api.ApiUrls;
import com.garretra.main.vo.AppVO;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 应用页
 * 
 */
public class MainAppFragment extends BaseFragment {

	@FieldBinding(value = R.id.main_app_pullToRefresh)
	private PullToRefreshListView refreshListView;

	@FieldBinding(value = R.id.homeAppImptyRelativeLayout)
	private LinearLayout emptyLayout;

	@FieldBinding(value = R.id.homeAppImptyRButton)
	private Button emptyButton;

	@FieldBinding(value = R.id.homeAppProgressbar)
	private ProgressBar progressBar;

	private AppListAdapter appAdapter;

	/**
	 * Starts at 1 and is advanced only in handleAppList when a non-null page arrives, so each
	 * loadApps asks for the page after the last one received.
	 */
	private int pageNumber = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated root is cast to RelativeLayout, so the layout's root element must be a
		// RelativeLayout or this throws ClassCastException.
		return (RelativeLayout) inflater.inflate(R.layout.main_app_fragment, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Resetting both values makes a rebuilt view request page 1 again and create a fresh
		// adapter, instead of appending to an adapter bound to the destroyed list view; the
		// activity is also flagged to load the apps again.
		pageNumber = 1;
		appAdapter = null;
		((MainActivity) getActivity()).setAppNeedsLoad(true);
	}

	@Override
	public void initData() {
		// Injection must run first, because setListeners dereferences refreshListView and
		// emptyButton, which stay null until injectView fills the annotated fields.
		InjectUtil.injectView(this);
		initMessageHandler(this);
		setListeners();
	}

	/**
	 * 切换到本页时加载第一页（首次加载成功之前每次切换都会调用）
	 */
	@Override
	public void onPageShown() {
		// 视图和 Handler 在 onActivityCreated 之后才有
		if (messageHandler != null) {
			loadApps();
		}
	}

	public void setListeners() {
		SetRefreshUtils.setRefreshText(refreshListView, getActivity()); // 设置下拉刷新文本
		refreshListView.setOnRefreshListener(new AppRefreshListener(this));
		emptyButton.setOnClickListener(new AppRetryClickListener(this));
	}

	protected void showWifiDialog(final String url) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(UIUtils.getString(R.string.is_wifi));
		builder.setTitle(UIUtils.getString(R.string.tip));
		builder.setPositiveButton(UIUtils.getString(R.string.confirm), new OpenUrlDialogListener(this, url));
		builder.setNegativeButton(UIUtils.getString(R.string.cancel), new DismissDialogListener(this));
		builder.create().show();
	}

	/**
	 * 初始化下载专区
	 * 
	 * @param apps
	 */
	public void initAdapter(List<AppVO> apps) {
		// Called only while appAdapter is null; later pages go through addItems on this same
		// adapter rather than replacing it.
		appAdapter = new AppListAdapter(getActivity(), apps, passParameter, new AppLinkItemListener(this), new AppLinkItemListenerNoOffline(this));
		refreshListView.setAdapter(appAdapter);
	}

	/**
	 * 请求应用数据
	 * 
	 */
	public void loadApps() {
		// The progress bar is an injected field, so it is null until injection has run; the guard
		// lets loadApps be called before that.
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
		// platform is fixed at 1, and pageNumber is the only value that changes between successive
		// calls.
		String json = NetJson.getInstance().start().add("pageSize", LocaleConfig.getPageSize()).add("pageNumber", pageNumber).add("dataSourceId", LocaleConfig.getLanguageStation()).add("platform", 1).add("countryid", LocaleConfig.getCountryCode()).end();
		// NO_CACHE makes every page come from the network.
		NetGetRequest request = new NetGetRequest(ApiUrls.appListUrl, json, NetGetRequest.NO_CACHE);
		Net.get(request, new AppListCallback(this));
	}

	/**
	 * ========================UI 刷新 Message处理====================
	 */

	@MessageBinding(what = 1)
	public void handleAppList(Message message) {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		@SuppressWarnings("unchecked")
		List<AppVO> apps = (List<AppVO>) message.obj;
		// A null list leaves the adapter and pageNumber unchanged. For example, the first page
		// creates the adapter and moves pageNumber from 1 to 2, and the second page is appended
		// and moves it to 3.
		if (apps != null) {
			if (appAdapter == null) {
				initAdapter(apps);
			} else {
				appAdapter.addItems(apps);
				appAdapter.notifyDataSetChanged();
			}
			pageNumber++;
		}
		emptyLayout.setVisibility(View.GONE);
		refreshListView.setVisibility(View.VISIBLE);
	}

	@MessageBinding(what = 4)
	public void handleLastPage(Message message) {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		// pageNumber is not advanced here, so a later loadApps requests the same page again.
		appAdapter.notifyDataSetChanged();
		Toast.makeText(MyApplication.getInstance(), R.string.msg_last, Toast.LENGTH_SHORT).show();
		emptyLayout.setVisibility(View.GONE);
		refreshListView.setVisibility(View.VISIBLE);
	}

	@MessageBinding(what = 2)
	public void handleLoadFailed(Message message) {
		progressBar.setVisibility(View.GONE);
		// On failure the list stays visible if it already holds items; only an empty list is
		// swapped for the empty layout with its retry button.
		if (appAdapter != null && appAdapter.getCount() > 0) {
			emptyLayout.setVisibility(View.GONE);
			refreshListView.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			refreshListView.setVisibility(View.GONE);
		}
	}

	/**
	 * 更新刷新
	 * 
	 */
	class AppRefreshTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			return doRefresh(params);
		}

		@Override
		protected void onPostExecute(Void result) {
			onRefreshDone(result);
		}

		protected Void doRefresh(Void... params) {

			try {
				// The task only waits one second off the main thread and then ends the pull
				// animation; it fetches no data itself.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			return null;
		}

		protected void onRefreshDone(Void result) {
			// onPostExecute runs on the main thread, which is why the list view can be touched
			// here.
			refreshListView.onRefreshComplete();
		}
	}

}
