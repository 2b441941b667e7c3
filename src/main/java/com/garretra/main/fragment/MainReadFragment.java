/*
 * Shows the read channel as a pull-to-refresh list of books. loadBooks requests the current page
 * with typeid 1 and the locale's settings and passes ReadListCallback. Results come back as
 * handler message what 9, which builds the adapter on the first batch and appends on later ones,
 * then advances page. onDestroyView resets page and adapter and flags the activity, so the books
 * load again for a new view.
 */
package com.garretra.main.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseFragment;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.SetRefreshUtils;
import com.garretra.main.MainActivity;
import com.garretra.main.adapter.MainReadBookListAdpter;
import com.garretra.main.api.ApiUrls;
import com.garretra.main.vo.ReadBookVO;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MainReadFragment extends BaseFragment {

    /**
     * InjectUtil.injectView binds these views in initViews, so they are null before that runs.
     */
    @FieldBinding(value = R.id.mainReadPullRefreshListView)
    PullToRefreshListView listView;
    @FieldBinding(value = R.id.homeReadImptyRelativeLayout)
    LinearLayout emptyLayout;
    @FieldBinding(value = R.id.homeReadImptyRButton)
    private Button retryButton;
    /**
     * Null until the first non-null batch; onBooksLoaded checks it to choose between initAdapter
     * and appending.
     */
    MainReadBookListAdpter adapter;
    @FieldBinding(value = R.id.homeReadProgressbar)
    ProgressBar progressBar;
    /**
     * The next page to request. It goes up by one after each non-null batch and is set back to 1
     * in onDestroyView.
     */
    public  int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.main_read_fragment, container, false);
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
        page = 1;
        // Clearing the adapter makes the next batch create a new one for the new list view.
        adapter = null;
        ((MainActivity) getActivity()).setReadNeedsLoad(true);
    }

    @Override
    public void initViews() {
        InjectUtil.injectView(this);
        // The handler is set up before the listeners, so a load started from them has somewhere to
        // deliver its reply.
        initMessageHandler(this);
        initListeners();
    }

    /**
     * 切换到本页时加载第一页（首次加载成功之前每次切换都会调用）
     */
    @Override
    public void onPageShown() {
        // 视图和 Handler 在 onActivityCreated 之后才有
        if (messageHandler != null) {
            loadBooks();
        }
    }

    private void initListeners() {
        SetRefreshUtils.setRefreshText(listView,getActivity());
        listView.setOnRefreshListener(new ReadRefreshListener(this));

        retryButton.setOnClickListener(new ReadRetryClickListener(this));
    }

    public void loadBooks() {

        // The null check covers a call made before the views are bound.
        if (progressBar != null){

            progressBar.setVisibility(View.VISIBLE);
        }

        // Example: the first load sends pageNumber 1, with typeid as the string "1"; after two
        // non-null batches the request sends pageNumber 3.
        String params = NetJson.getInstance().start()
                .add("pageSize", LocaleConfig.getPageSize())
                .add("pageNumber", page)
                .add("dataSourceId", LocaleConfig.getLanguageStation())
                .add("countryid", LocaleConfig.getCountryCode())
                .add("typeid", "1").end();
        NetGetRequest request = new NetGetRequest(ApiUrls.novelListUrl, params, NetGetRequest.NO_CACHE);
        Net.get(request, new ReadListCallback(this));
    }

    /**
     * Creates the adapter, fills it with the first batch, then attaches it together with the item
     * click listener. It runs once per view, because the adapter is non-null afterwards.
     */
    private void initAdapter(List<ReadBookVO> readBookVOs) {

        adapter = new MainReadBookListAdpter(getActivity());
        adapter.addItems(readBookVOs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ReadItemClickListener(this));
    }

    @MessageBinding(what = 9)
    private void onBooksLoaded(Message message) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        List<ReadBookVO> readBookVoList = (List<ReadBookVO>) message.obj;
        // A null batch changes nothing except the progress bar, and page does not advance.
        if (readBookVoList != null) {
            if (adapter == null) {
                initAdapter(readBookVoList);
            } else {
                adapter.addItems(readBookVoList);
                adapter.notifyDataSetChanged();
            }
            // page advances after both the first batch and appended ones, so the next pull asks
            // for the following page.
            page ++;
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sleeps for one second off the main thread, then ends the list's pull-to-refresh animation on
     * the main thread.
     */
    class BookRefreshTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // 模拟网络请求,休眠 1秒
            return simulateDelay(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            finishRefresh(result);
        }
        protected Void simulateDelay(Void... params) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Ignore
            }
            return null;
        }
        protected void finishRefresh(Void result) {
            listView.onRefreshComplete();

        }
    }
}
