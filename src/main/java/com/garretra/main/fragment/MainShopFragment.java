/*
 * Shows the shop channel as a two-column staggered layout inside a pull-to-refresh scroll view,
 * which loads more when pulled from the end. loadShopItems requests the current page, and
 * ShopListCallback replies through handler messages. what 7 inflates one card per item and adds it
 * to the shorter column, and what 35 chooses between the cards and the empty view. The column
 * heights and page persist between batches, so new cards keep the columns balanced. onDestroyView
 * resets them and sets the activity flag that makes the shop load again.
 */
package com.garretra.main.fragment;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseFragment;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.util.ImageLoaderUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.UIUtils;
import com.garretra.main.MainActivity;
import com.garretra.main.api.ApiUrls;
import com.garretra.main.listener.ShopChannelClickListener;
import com.garretra.main.vo.ShopItemVO;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainShopFragment extends BaseFragment {

    /**
     * Inflated in onCreateView; the layout's root must be a RelativeLayout or the cast fails.
     */
    public View rootView;
    @FieldBinding(value = R.id.shopPullRefreshScrollview)
    public PullToRefreshScrollView scrollView;
    @FieldBinding(value = R.id.leftLayout)
    private LinearLayout leftColumn;
    @FieldBinding(value = R.id.rightLayout)
    private LinearLayout rightColumn;
    @FieldBinding(value = R.id.homeShopImptyButton)
    private Button retryButton;
    @FieldBinding(value = R.id.homeShopImptyRelativeLayout)
    private LinearLayout emptyLayout;
    @FieldBinding(value = R.id.homeShopProgressbar)
    private ProgressBar progressBar;
    /**
     * Holds only the most recent batch, since each what 7 message replaces it. The failure handler
     * reads its size to tell whether anything is showing.
     */
    private List<ShopItemVO> items;
    //左右容器高度
    private int leftHeight = 0;
    /**
     * Running totals, in pixels, of the image heights added to each column; they decide which
     * column takes the next card.
     */
    private int rightHeight = 0;

    /**
     * The next page to request. ShopListCallback advances it after a non-empty batch, and
     * ShopRefreshListener stops loading once it passes 9.
     */
    public int page = 1;
    public int pageSize = 5;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These are reset together with page because the new view starts with empty columns. Stale
        // totals would push every new card into one column.
        leftHeight = 0;
        rightHeight = 0;
        page = 1;
        pageSize = 5;
        ((MainActivity) getActivity()).setShopNeedsLoad(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the layout's root params are not resolved against the
        // container.
        rootView = (RelativeLayout) inflater.inflate(R.layout.shop_content, null);
        return rootView;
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
    public void initViews() {

        InjectUtil.injectView(this);
        initMessageHandler(this);
        initListeners();
        // items starts as an empty list so the size checks in both message handlers work before
        // any batch has arrived.
        items = new ArrayList<ShopItemVO>();
    }

    /**
     * 切换到本页时加载第一页（首次加载成功之前每次切换都会调用）
     */
    @Override
    public void onPageShown() {
        // 视图和 Handler 在 onActivityCreated 之后才有
        if (messageHandler != null) {
            loadShopItems();
        }
    }

    public void loadShopItems() {
        // The null check covers a call made before the views are bound.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Example: after two successful batches page is 3, so the request sends pageNumber 3 along
        // with typeid 1 and the locale's settings.
        String params = NetJson.getInstance().start()
                .add("typeid", 1)
                .add("pageSize", LocaleConfig.getPageSize())
                .add("pageNumber", page)
                .add("dataSourceId", LocaleConfig.getLanguageStation())
                .add("countryid", LocaleConfig.getCountryCode())
                .end();
        NetGetRequest request = new NetGetRequest(ApiUrls.shopInfoUrl, params, NetGetRequest.NO_CACHE);
        Net.get(request, new ShopListCallback(this));
    }

    public void initListeners() {
        // The pull, refreshing and release labels are taken from string resources in place of the
        // library's default texts.
        scrollView.getLoadingLayoutProxy().setPullLabel(UIUtils.getString(R.string.push_label));
        scrollView.getLoadingLayoutProxy().setRefreshingLabel(UIUtils.getString(R.string.refreshing_label));
        scrollView.getLoadingLayoutProxy().setReleaseLabel(UIUtils.getString(R.string.release_label));
        // PULL_FROM_END makes the gesture a load-more at the bottom of the scroll view rather than
        // a refresh at the top.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        scrollView.setOnRefreshListener(new ShopRefreshListener(this));

        retryButton.setOnClickListener(new ShopRetryClickListener(this));

    }

    @MessageBinding(what = 7)
    private void onShopItemsLoaded(Message msg) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // The previous batch is emptied before the reference is replaced; its cards stay in the
        // columns.
        if (items.size() > 0) {
            items.clear();
        }
        // ShopListCallback sends what 7 only with a non-empty list.
        items = (List<ShopItemVO>) msg.obj;
        emptyLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        for (int i = 0; i < items.size(); i++) {
            // Each card is inflated without a parent and takes its layout params when it is added
            // to a column.
            View view = View.inflate(getActivity(), R.layout.shop_item, null);
            TextView name = (TextView) view.findViewById(R.id.shopItemName);
            TextView title = (TextView) view.findViewById(R.id.shopItemTitle);
            ImageView imageView = (ImageView) view.findViewById(R.id.shopItemImg);
            View item = view.findViewById(R.id.shop_item);


            // Each card carries its item as the view tag and gets its own
            // ShopChannelClickListener, which holds the fragment's handler and analytics helper.
            item.setTag(items.get(i));
            ShopChannelClickListener shopListener= new ShopChannelClickListener();
            shopListener.withHandler(getMessageHandler());
            shopListener.withPassParameter(passParameter);
            item.setOnClickListener(shopListener);


            name.setText(items.get(i).getName());
            title.setText(items.get(i).getTitle());

            /*测量图片高度*/
            int picH = 0;

            // These sizes come from the item; an imgWidth of 0 gives a height of 0 through the
            // ratio below.
            int imgWidth = items.get(i).getImgWidth();//资源图片宽度
            int imgHeight = items.get(i).getImgHeight();//资源图片高度
            try {
                DisplayMetrics outMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);//获取屏幕宽度
                int screenW = outMetrics.widthPixels;
                // Column width is half the screen minus 100px. On a 1080px screen, perW = (1080 -
                // 100) / 2 = 490, so a 400x600 image gives radio 1.225 and picH 735. An imgWidth
                // of 0 (size unknown) gives radio 0 and picH 0, as when both sizes are missing.
                double perW = (screenW - 50 * 2) / (double) 2; //求的图片宽度
                double radio = imgWidth > 0 ? perW / imgWidth : 0;
                picH = (int) (imgHeight * radio);
                // The computed height is stored as the card's tag so the column choice below can
                // read it.
                view.setTag(picH);
                // The width uses integer division, so it matches perW rounded down: 490 on a
                // 1080px screen.
                imageView.setLayoutParams(new LinearLayout.LayoutParams((screenW - 50 * 2) / 2, picH));
                ImageLoader.getInstance().displayImage(items.get(i).getImageurl(), imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Loads the image a second time, this time with the placeholder and cache options from
            // createImageOptions.
            ImageLoaderUtils.displayImage(imageView, items.get(i).getImageurl(), createImageOptions());

            int picHeigth = (Integer) view.getTag();

            // Ties go to the left column. Example: with left at 735 and right at 0, the next card
            // goes right; if right then reaches 800, the card after goes left, because 735 <= 800.
            if (leftHeight <= rightHeight) {
                leftColumn.addView(view);
                leftHeight += picHeigth;
            } else {
                rightColumn.addView(view);
                rightHeight += picHeigth;
            }
        }
    }

    @MessageBinding(what = 35)
    private void onShopItemsLoadFailed(Message msg) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // The empty view appears only when there is no current batch; a failure after a successful
        // load keeps the cards showing.
        if (items == null || items.size() <= 0) {
            scrollView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);

        } else {
            emptyLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化图片加载配置，包含加载过程，加载失败，URL地址为空的图片显示
     */
    private DisplayImageOptions createImageOptions() {
        // default_image is shown while loading, for an empty URI and on failure. RGB_565 uses two
        // bytes per pixel, half of ARGB_8888, and EXACTLY_STRETCHED scales the image to the target
        // size.
        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_image)
                .showImageForEmptyUri(R.drawable.default_image)
                .showImageOnFail(R.drawable.default_image)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        return imageOptions;
    }

    /**
     * Sleeps for one second off the main thread, then ends the scroll view's pull-to-refresh
     * animation on the main thread.
     */
    class ShopRefreshTask extends AsyncTask<Void, Void, Void> {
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
            scrollView.onRefreshComplete();
        }
    }

}
