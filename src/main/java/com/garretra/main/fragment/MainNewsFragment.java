/*
 * Shows the news channel as a pull-to-refresh list with carousel headers. loadNews builds the
 * query from the locale config and the page field and passes NewsListCallback to the request.
 * Replies arrive as handler messages: what 11 fills or extends the list, and what 34 chooses
 * between the list and the empty view. The first batch with data builds the adapter and the
 * headers, and later batches are appended. onDestroyView resets page and adapter and marks the
 * activity's news as needing a load, so a recreated view starts over from page 1.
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
import com.garretra.common.component.slider.ImageSlider;
import com.garretra.common.component.slider.SliderItem;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.SetRefreshUtils;
import com.garretra.main.MainActivity;
import com.garretra.main.adapter.MainNewsAdapter;
import com.garretra.main.api.ApiUrls;
import com.garretra.main.vo.NewsItemVO;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻tab的Fragemnt
 */
public class MainNewsFragment extends BaseFragment {

    /**
     * InjectUtil.injectView binds these views in initViews, so they are null until initViews has
     * run.
     */
    @FieldBinding(value = R.id.main_news_listView)
    private PullToRefreshListView listView;
    @FieldBinding(value = R.id.homeNewsEmptyRelativeLayout)
    private LinearLayout emptyLayout;
    @FieldBinding(value = R.id.homeNewsImptyRButton)
    private Button retryButton;

    @FieldBinding(value = R.id.homeNewsProgressbar)
    private ProgressBar progressBar;

    /**
     * Null until the first batch with data arrives; onNewsLoaded checks it to choose between
     * building the list with its headers and appending to it.
     */
    MainNewsAdapter adapter;

    /**
     * Sent as pageNumber in each request, and set back to 1 when the view is destroyed.
     */
    public  int page = 1;
    public int pageSize = 5;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_news_fragment, container, false);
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
        // Dropping the adapter with the view makes the next batch build fresh headers and a fresh
        // adapter for the new list, instead of appending to one bound to a destroyed ListView.
        page = 1;
        adapter = null;
        ((MainActivity) getActivity()).setNewsNeedsLoad(true);
    }


    @Override
    public void initViews() {

        InjectUtil.injectView(this);
        // The handler must exist before any load starts, because onPageShown reads messageHandler
        // to tell whether the views are ready.
        initMessageHandler(this);

        //设置刷新监听器
        initListeners();
    }

    /**
     * 切换到本页时加载第一页（首次加载成功之前每次切换都会调用）
     */
    @Override
    public void onPageShown() {
        // 视图和 Handler 在 onActivityCreated 之后才有
        if (messageHandler != null) {
            loadNews();
        }
    }

    public void initListeners() {
        SetRefreshUtils.setRefreshText(listView,getActivity());

        listView.setOnRefreshListener(new NewsRefreshListener(this));
        retryButton.setOnClickListener(new NewsRetryClickListener(this));
    }

    /**
     * 实例化轮播广告
     */
    private ImageSlider createImageSlider() {
        return new ImageSlider(getActivity());
    }

    /**
     * 从网络中请求新闻资讯列表广告
     */
    public void loadNews() {

        // The null check covers a call made before the views are bound.
        if (progressBar != null){

            progressBar.setVisibility(View.VISIBLE);
        }

        // Example: on the first load, the query carries pageNumber 1 together with the locale's
        // page size, data source id and country code.
        String params = NetJson.getInstance().start()
                .add("pageSize", LocaleConfig.getPageSize())
                .add("pageNumber", page)
                .add("dataSourceId", LocaleConfig.getLanguageStation())
                .add("countryid", LocaleConfig.getCountryCode()).end();
        NetGetRequest request = new NetGetRequest(ApiUrls.newsListUrl, params, NetGetRequest.NO_CACHE);
        Net.get(request, new NewsListCallback(this));
    }

    @MessageBinding(what = 11)   // 数据加载完
    private void onNewsLoaded(Message msg) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // A null obj leaves the list and the empty view as they were; only the progress bar is
        // hidden.
        List<NewsItemVO> items = (List<NewsItemVO>) msg.obj;
        List<NewsItemVO> newsItems;
        if (items != null) {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            if (adapter == null) {

                SliderItem[] sliderItems;

                // 前三条数据用作轮播图，其余放入列表
                newsItems = new ArrayList<NewsItemVO>();
                // The slider always gets three slots, filled from the first three items of the
                // first batch.
                sliderItems = new SliderItem[3];


                // Example: a first batch of 8 puts items 0 to 2 into the slider and items 3 to 7,
                // five in all, into the adapter.
                for (int i = 0; i < items.size(); i++) {
                    if (i < 3) {
                        NewsItemVO newsVo = items.get(i);

                        SliderItem item = new SliderItem();
                        item.setImageUrl(newsVo.getImageurl());
                        item.setTitle(newsVo.getTitle());
                        item.setLinkUrl(newsVo.getUrl());
                        sliderItems[i] = item;
                    }else{
                        newsItems.add(items.get(i));
                    }
                }

                //网络请求到首页列表的第二页时候不在用新闻轮播

                adapter = new MainNewsAdapter(getActivity(), newsItems);
                ImageSlider mSlider = new ImageSlider(getActivity(), sliderItems);  //新闻轮播图
                // Headers are added before setAdapter, which ListView requires on older Android
                // versions.
                listView.getRefreshableView().addHeaderView(mSlider, null, true);
                listView.getRefreshableView().addHeaderView(createImageSlider());
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new NewsItemClickListener(this));
            } else {
                // Later batches go straight into the adapter whole, with no slider split.
                adapter.addItems(items);
                adapter.notifyDataSetChanged();

            }
        }
    }

    @MessageBinding(what = 34)
    private void onNewsLoadFailed(Message msg) {

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);

        }

        // The empty view appears only when no rows are showing yet; once the list has rows, a
        // failed load keeps them on screen.
        if (adapter == null || adapter.getCount() <= 0) {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);

        } else {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sleeps for one second off the main thread, then ends the list's pull-to-refresh animation on
     * the main thread, whatever the load's outcome.
     */
    class NewsRefreshTask extends AsyncTask<Void, Void, Void> {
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
