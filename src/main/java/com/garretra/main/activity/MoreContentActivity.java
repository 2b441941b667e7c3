/*
 * Shows a paged list of content for the "typeid" extra. Each fetch asks indexInfoList1Url for 25
 * items at the current page number. A message 1 carrying a non-null list either builds the adapter
 * or appends to it, then advances the page. A message 2 shows an error toast. Pull-to-refresh goes
 * to MoreContentRefreshListener, and item taps go to MoreContentItemListener. A message 5 opens
 * the clicked item's URL in WebActivity, or in ActiveWebActivity when join-active is true.
 * RefreshTask waits one second off the UI thread and then ends the refresh animation.
 */
package com.garretra.main.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garretra.active.activity.ActiveWebActivity;
import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.SetRefreshUtils;
import com.garretra.main.adapter.MoreContentAdapter;
import com.garretra.main.api.ApiUrls;
import com.garretra.main.vo.HomeItemClickVO;
import com.garretra.main.vo.MoreContentVO;
import com.garretra.web.WebActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import symeto.appdataanalysis.entity.PassParameter;

public class MoreContentActivity extends BaseActivity {

    @FieldBinding(value = R.id.returnButtonBig)
    LinearLayout backButton;
    @FieldBinding(value = R.id.titleTextViewName)
    TextView titleView;
    @FieldBinding(value = R.id.more_content_list)
    PullToRefreshListView refreshList;
    /**
     * 1-based page to request next. It only moves forward after a non-null list, so a failed load
     * asks for the same page again.
     */
    private int page = 1;
    private List<MoreContentVO> items;
    private MoreContentAdapter adapter;

    PassParameter analytics;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.more_content_activity);
        // Views are injected before init, because setupTitle and setupRefresh use them.
        InjectUtil.injectView(this);

        initMessageHandler(this);
        // Created in onCreate so it is ready before the onResume call that logs page entry.
        analytics = new PassParameter(this);

        init();
    }

//友盟统计
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
                analytics.entryPageParameter(
                "MoreContentActivity", "首页_底部版块(上层)_查看更多_页面_进入");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
                analytics.exitPageParameter(
                "MoreContentActivity", "首页_底部版块(上层)_查看更多_页面_退出");
    }

    public void init() {
        setupTitle();
        setupRefresh();
        fetchContent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    public void setupTitle() {
        backButton.setOnClickListener(new MoreContentBackClickListener(this));

        final Intent intent = getIntent();
        titleView.setText(intent.getStringExtra("title"));
    }

    public void showList(final List<MoreContentVO> items) {
        // Builds a new adapter around the given list. onContentLoaded calls this only while
        // adapter is null; after that, results are appended instead.
        adapter = new MoreContentAdapter(this, items, new MoreContentItemListener(this));
        refreshList.setAdapter(adapter);
    }

    public void setupRefresh() {
        SetRefreshUtils.setRefreshText(refreshList, this);
        refreshList.setOnRefreshListener(new MoreContentRefreshListener(this));
    }

    /**
     * Read as a String extra; getStringExtra returns null if "typeid" is missing or was put as
     * another type.
     */
    public String getTypeId() {
        return getIntent().getStringExtra("typeid");
    }

    /**
     * getInt returns 0 when "CLICK_BLOCK" is absent; getExtras() is null when the intent has no
     * extras.
     */
    public int getClickBlock() {
        return getIntent().getExtras().getInt("CLICK_BLOCK");
    }

    public void fetchContent() {
        // pageNumber is the current page field. On the first call it is 1, and after one
        // successful load it is 2.
        final String json = NetJson.getInstance().start().add("typeid", getTypeId()).add("pageSize", 25)
                        .add("pageNumber", page).add("dataSourceId", LocaleConfig.getLanguageStation()).end();
        Net.get(new NetGetRequest(ApiUrls.indexInfoList1Url, json), new MoreContentLoadCallback(this));
    }

    @MessageBinding(what = 1)
    public void onContentLoaded(final Message msg) {
        final List<MoreContentVO> data = (List<MoreContentVO>) msg.obj;
        // A null list leaves the adapter and page untouched.
        if (data != null) {
            if (adapter == null) {
                showList(data);
            } else {
                // Appends to the existing adapter, so the list grows page by page instead of being
                // replaced.
                adapter.addItems(data);
                adapter.notifyDataSetChanged();
            }
            // This is the step that makes the next fetchContent call request the following page.
            page++;

        }
    }

    @MessageBinding(what = 2)
    public void onLoadError(final Message msg) {
        Toast.makeText(this, getResources().getString(R.string.error_param_illegal), Toast.LENGTH_SHORT).show();
    }

    @MessageBinding(what = 5)
    private void onItemClicked(final Message msg) {
        final HomeItemClickVO item = (HomeItemClickVO) msg.obj;
        final Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", item.getUrl());
        if (LoginUtil.isJoinActive()) {
            final Bundle bundle = new Bundle();
            bundle.putInt("position", item.getPosition());
            bundle.putInt("module", item.getModule());
            // 传递给web部分
            intent.putExtra("active", bundle);
            intent.setClass(this, ActiveWebActivity.class);
        }

        startActivityWithAnim(intent);
    }

    /**
     * Its only effect is to call onRefreshComplete on the UI thread after a fixed delay; it
     * fetches nothing.
     */
    class RefreshTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(final Void... params) {
            // Simulates a background job.
            try {
                // The one-second pause runs on the background thread. An interrupt ends it early
                // with no other effect.
                Thread.sleep(1000);
            } catch (final InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            // Call onRefreshComplete when the list has been refreshed.
            refreshList.onRefreshComplete();
        }
    }
}
