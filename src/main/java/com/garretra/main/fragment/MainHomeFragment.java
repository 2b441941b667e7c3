/*
 * Builds the home navigation screen from three requests: a famous-site (mingzhan) grid split into
 * two parts, a cool-site (kuzhan) grid, and a list of index sections. initData injects the views,
 * creates the message handler, and wires the refresh and grid listeners before it starts loading.
 * Results come back as handler messages: code 3 fills the two famous-site grids, 13 fills the
 * cool-site grid and 17 rebuilds the sections. Code 4 turns the user's own sites into a
 * famous-site list and re-posts it as code 3, and code 33 reloads only the famous sites. Each
 * index section is inflated either as a tools block or as a news block, followed by category rows
 * that carry up to four sub-links.
 */
package com.garretra.main.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseFragment;
import com.garretra.common.base.MyApplication;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.message.HandlerMessage;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.util.ImageLoaderUtils;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.StringUtils;
import com.garretra.common.util.UIUtils;
import com.garretra.main.adapter.HomeGridViewKuzhanAdapter;
import com.garretra.main.adapter.HomeGridViewMingzhanDownAdapter;
import com.garretra.main.adapter.HomeGridViewMingzhanUpAdapter;
import com.garretra.main.adapter.HomeToolsAdapter;
import com.garretra.main.api.ApiUrls;
import com.garretra.main.listener.BlockClickListener;
import com.garretra.main.listener.MingzhanItemClickListener;
import com.garretra.main.listener.MoveTouchListener;
import com.garretra.main.listener.OtherSiteItemClickListener;
import com.garretra.main.view.MyGridView;
import com.garretra.main.vo.HomeAllVO;
import com.garretra.main.vo.HomeCategoryChildItem;
import com.garretra.main.vo.HomeIndexSiteType;
import com.garretra.main.vo.HomeItemClickVO;
import com.garretra.main.vo.HomeItemVO;
import com.garretra.main.vo.HomeNewsItemVO;
import com.garretra.main.vo.MingzhanVO;
import com.garretra.main.vo.UserAddMingzhanVO;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 導航 Fragment
 * 
 */
public class MainHomeFragment extends BaseFragment {
	@FieldBinding(value = R.id.homeGridViewKuzhan)
	public MyGridView kuzhanGridView;
	@FieldBinding(value = R.id.homeGridViewMingzhangUp)
	public MyGridView mingzhanUpGridView;
	@FieldBinding(value = R.id.homeGridViewMingzhangDown)
	public MyGridView mingzhanDownGridView;
	@FieldBinding(value = R.id.MainHomeLinearLayout)
	public LinearLayout mainLayout;
	@FieldBinding(value = R.id.homePullRefreshScrollView)
	public PullToRefreshScrollView refreshScrollView;
	/**
	 * Read by getIndexTypeId, which returns 0 while this is null.
	 */
	public HomeAllVO homeData;

	@FieldBinding(value = R.id.homeImptyRelativeLayout)
	LinearLayout emptyLayout;

	@FieldBinding(value = R.id.homeImptyRButton)
	private Button emptyButton;

	List<MingzhanVO> kuzhanList;
	List<MingzhanVO> mingzhanList;
	private List<HomeItemVO> itemList;
	@FieldBinding(value = R.id.homeProgressbar)
	ProgressBar progressBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_home, container, false);
	}

	/**
	 * Creates the handler on first use, so adapters built in addSection always receive a non-null
	 * handler.
	 */
	public Handler obtainHandler() {
		if (messageHandler == null) {
			initMessageHandler(this);
		}
		return messageHandler;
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
	public void initData() {
		InjectUtil.injectView(this);
		// This call must come before initGrids and initKuzhanGrid, which pass getMessageHandler()
		// into their click listeners when those listeners are built.
		initMessageHandler(this);
		initRefresh();
		initGrids();
		initKuzhanGrid();
		loadAllData();

	}

	/**
	 * 请求数据
	 */
	private void loadAllData() {
		// One spinner covers all three requests; the handlers for codes 3, 13 and 17 each hide it,
		// so it disappears as soon as the first result arrives.
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
		loadMingzhanList();
		loadKuzhanList();
		loadHomeIndex();
	}

	/**
	 * Unlike loadAllData, this shows no spinner, and it reloads the index with NO_CACHE through
	 * HomeNoNetCallback.
	 */
	public void refreshAll() {
		loadMingzhanList();
		loadKuzhanList();
		reloadHomeIndex();
	}

	public void bindMoreLink(TextView textView, final String typeName, HomeAllVO allVO, final int typeId, final int module) {
		// The listener captures the section's name, id and module; allVO is not used here.
		textView.setOnClickListener(new MoreContentClickListener(this, typeName, typeId, module));
	}

	/**
	 * 获取导航类型
	 */
	public int getIndexTypeId(int index) {
		// index must be a valid position in homeData.getRet(); an index out of range throws
		// instead of returning 0.
		return homeData != null ? homeData.getRet().get(index).getIndexType().getId() : 0;
	}

	private void initGrids() {
		mingzhanUpGridView.setOnTouchListener(new MoveTouchListener());
		mingzhanUpGridView.setOnItemClickListener(new MingzhanItemClickListener().withGridView(mingzhanUpGridView).withHandler(getMessageHandler()).withPassParameter(passParameter));
		mingzhanDownGridView.setOnTouchListener(new MoveTouchListener());
		mingzhanDownGridView.setOnItemClickListener(new HomeMingzhanItemClickListener(this));
	}

	/**
	 * 获取名站名企
	 */
	private void loadMingzhanList() {
		// 按布局类型决定名站名企个数
		int rowCount = LocaleConfig.getLayoutType() == 3 ? 17 : 23;
		// Layout type 3 requests 17 sites and any other type requests 23. A logged-in user's
		// request also carries userid and is otherwise the same.
		String json = LoginUtil.isLogin() ? NetJson.getInstance().start().add("rownum", rowCount).add("userid", LoginUtil.user.getUserId()).add("dataSourceId", LocaleConfig.getLanguageStation()).add("countryid", LocaleConfig.getCountryCode()).end()
				: NetJson.getInstance().start().add("rownum", rowCount).add("dataSourceId", LocaleConfig.getLanguageStation()).add("countryid", LocaleConfig.getCountryCode()).end();
		// USE_CACHE_AND_HTTP is used here, unlike the NO_CACHE reload in reloadHomeIndex.
		NetGetRequest request = new NetGetRequest(ApiUrls.indexFamousSiteUrl, json, NetGetRequest.USE_CACHE_AND_HTTP);
		Net.get(request, new HomeMingzhanCallback(this));
	}

	private void initKuzhanGrid() {
		kuzhanGridView.setOnTouchListener(new MoveTouchListener());
		kuzhanGridView.setOnItemClickListener(new OtherSiteItemClickListener().withGridView(kuzhanGridView).withHandler(getMessageHandler()).withPassParameter(passParameter));
		emptyButton.setOnClickListener(new HomeRetryClickListener(this));
	}

	/**
	 * 获取酷站
	 */
	private void loadKuzhanList() {
		// 按布局类型决定酷站个数
		int rowCount = LocaleConfig.getLayoutType() == 3 ? 15 : 20;
		// Layout type 3 requests 15 cool sites and any other type requests 20.
		String json = NetJson.getInstance().start().add("rownum", rowCount).add("dataSourceId", LocaleConfig.getLanguageStation()).add("countryid", LocaleConfig.getCountryCode()).end();
		NetGetRequest request = new NetGetRequest(ApiUrls.coolSiteUrl, json, NetGetRequest.USE_CACHE_AND_HTTP);
		Net.get(request, new HomeKuzhanCallback(this));
	}

	/**
	 * 获取首页数据
	 * 
	 */
	private void loadHomeIndex() {
		// The fixed counts ask for 4 site entries, 10 site types and 10 info items per section;
		// this initial load may be answered from the cache.
		String json = NetJson.getInstance().start().add("dataSourceId", LocaleConfig.getLanguageStation()).add("indexSiteInfoCount", 4).add("indexSiteTypeCount", 10).add("indexInfoCount", 10).add("countryid", LocaleConfig.getCountryCode()).end();
		NetGetRequest request = new NetGetRequest(ApiUrls.indexListInfoUrl, json, NetGetRequest.USE_CACHE_AND_HTTP);
		Net.get(request, new HomeDataCallback(this));
	}

	/**
	 * 重新加载首页数据
	 */
	private void reloadHomeIndex() {
		String json = NetJson.getInstance().start().add("dataSourceId", LocaleConfig.getLanguageStation()).add("indexSiteInfoCount", 4).add("indexSiteTypeCount", 10).add("indexInfoCount", 10).add("countryid", LocaleConfig.getCountryCode()).end();
		NetGetRequest request = new NetGetRequest(ApiUrls.indexListInfoUrl, json, NetGetRequest.NO_CACHE);
		Net.get(request, new HomeNoNetCallback(this));
	}

	/**
	 * Fills linear with one row per site type. Each row has a shortened title with two click
	 * targets, plus up to four sub-links taken from indexSiteInfo.
	 */
	public void addSiteRows(final HomeItemVO item, LinearLayout linear, final int type, final String typeName) {
		List<HomeIndexSiteType> homeIndexSiteType = item.getIndexSiteType();
		Map<String, List<HomeCategoryChildItem>> homeCataItemMap = item.getIndexSiteInfo();
		int homeIndexSiteTypeSize = homeIndexSiteType.size();

		// 按照index重新添加item
		if (linear.getChildCount() > 0) {
			// Clearing first keeps a repeated call for the same section from stacking duplicate
			// rows.
			linear.removeAllViewsInLayout();
		}

		// 设置链接
		for (int i = 0; i < homeIndexSiteTypeSize; i++) {
			final HomeIndexSiteType indexType = homeIndexSiteType.get(i);
			View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.home_urls_item, null);

			final String categoryName = indexType.getStpname();
			TextView textView = (TextView) rowView.findViewById(R.id.homeUrlItemTtitle);
			ImageView flagView = (ImageView) rowView.findViewById(R.id.img);

			// This call must run before getSurl, because fetchSiteUrl is what writes the query
			// string into surl.
			fetchSiteUrl(indexType);

			final String surl = indexType.getSurl();
			final String stpname = indexType.getStpname();
			final int stpidOfCategory = indexType.getStpid();

			// Chinese, Japanese and Korean regions cut the title with length 4 and flag true;
			// every other region uses length 6 and flag false.
			String text = LocaleConfig.isChineseRegion() || LocaleConfig.isJapanOrKorea() ? StringUtils.getSubstring(4, stpname, true) : StringUtils.getSubstring(6, stpname, false);
			textView.setText(text);// 标题
			flagView.setOnClickListener(new CategoryArrowClickListener(this, categoryName, surl, stpidOfCategory, type, typeName));
			textView.setOnClickListener(new CategoryTitleClickListener(this, categoryName, surl, stpidOfCategory, type, typeName));

			// Sub-links are keyed by the category id as a string, e.g. stpid 12 looks up "12".
			// A category without an entry gets no sub-links.
			List<HomeCategoryChildItem> childs = homeCataItemMap.get(stpidOfCategory + "");
			if (childs != null) {
				bindSubItems(childs, rowView, type, i, typeName);
			}
			// Each row is 40dp high.
			linear.addView(rowView, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(40));
		}
	}

	/**
	 * The tag's position is indexInRow * 4 + indexInSub + 6. For example, row 2 and sub-link 1
	 * give 2*4 + 1 + 6 = 15. Names are cut at 6 (flag true) or 10 (flag false) by region.
	 */
	private void bindSiteItem(TextView itemView, HomeCategoryChildItem child, int type, int indexInRow, int indexInSub, String typeName) {
		String sitename = child.getSitename();
		String text = LocaleConfig.isChineseRegion() || LocaleConfig.isJapanOrKorea() ? StringUtils.getSubstring(6, sitename, true) : StringUtils.getSubstring(10, sitename, false);
		itemView.setText(text);// 站点名称
		itemView.setTag(new HomeItemClickVO(child.getSiteurl(), type, (indexInRow * 4) + (indexInSub + 6)));
		itemView.setOnClickListener(new BlockClickListener(getMessageHandler(), passParameter, typeName, -1, child.getSitename()));
	}

	/**
	 * Positions 0 to 3 map to the four fixed link slots in the row layout. The fourth slot is
	 * shown only in the Chinese region, but it is still bound everywhere.
	 */
	private void bindSubItems(List<HomeCategoryChildItem> childs, View rowView, int type, int indexInRow, String typeName) {
		for (int i = 0; i < childs.size(); i++) {
			TextView textView = null;

			if (i == 0) {
				textView = (TextView) rowView.findViewById(R.id.homeUrlItemUrl0);
			} else if (i == 1) {
				textView = (TextView) rowView.findViewById(R.id.homeUrlItemUrl1);
			} else if (i == 2) {
				textView = (TextView) rowView.findViewById(R.id.homeUrlItemUrl2);
			} else if (i == 3) {
				textView = (TextView) rowView.findViewById(R.id.homeUrlItemUrl3);
				if (LocaleConfig.isChineseRegion()) {
					textView.setVisibility(View.VISIBLE);
				} else {
					textView.setVisibility(View.GONE);
				}
			}
			bindSiteItem(textView, childs.get(i), type, indexInRow, i, typeName);
		}
	}

	/**
	 * 更新刷新提示文本信息 设置下拉刷新，释放刷新，正在刷新文本提示
	 * 
	 */
	public void initRefresh() {
		refreshScrollView.getLoadingLayoutProxy().setPullLabel(UIUtils.getString(R.string.pull_label));
		refreshScrollView.getLoadingLayoutProxy().setRefreshingLabel(UIUtils.getString(R.string.refreshing_label));
		refreshScrollView.getLoadingLayoutProxy().setReleaseLabel(UIUtils.getString(R.string.release_label));
		// PULL_FROM_START allows only a downward pull to trigger HomeScrollRefreshListener.
		refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshScrollView.setOnRefreshListener(new HomeScrollRefreshListener(this));
	}

	/**
	 * A section whose sourceid is "2" becomes a tools block, which is added only when it has info
	 * items. Every other section becomes a news block, added only when its list is non-empty.
	 */
	private void addSection(HomeItemVO item) {
		if (item != null) {
			if (item.getIndexType().getSourceid().equals("2")) {
				// 常用工具
				if (item.getIndexInfo().size() > 0) {

					LinearLayout linear = (LinearLayout) LinearLayout.inflate(getActivity(), R.layout.main_home_tools, null);
					TextView title = (TextView) linear.findViewById(R.id.homeItemTitleToolsTextView);
					GridView toolsGridview = (GridView) linear.findViewById(R.id.homeItemToolsGridView);
					LinearLayout toolsLinear = (LinearLayout) linear.findViewById(R.id.homeItemToolsLinearLayout);

					final String categoryName = item.getIndexType().getName();
					final int categoryId = item.getIndexType().getId();

					title.setText(categoryName);
					List<HomeNewsItemVO> infos = item.getIndexInfo();
					if (LocaleConfig.isChineseRegion()) {
						// In the Chinese region the tools grid gets 5 columns; elsewhere it keeps
						// the column count set in the layout.
						toolsGridview.setNumColumns(5);
						toolsGridview.setAdapter(new HomeToolsAdapter(true, getActivity(), infos, obtainHandler(), categoryId, categoryName));
					} else {
						toolsGridview.setAdapter(new HomeToolsAdapter(false, getActivity(), infos, obtainHandler(), categoryId, categoryName));
					}
					toolsGridview.setOnItemClickListener(new HomeToolsItemClickListener(this, infos, categoryId, categoryName));

					// Tool sections always pass type 4, while news sections derive their type from
					// toModule.
					addSiteRows(item, toolsLinear, 4, categoryName);
					mainLayout.addView(linear);
				}
			} else {
				LinearLayout linear = (LinearLayout) LinearLayout.inflate(getActivity(), R.layout.main_home_news, null);
				TextView homeItemTitleNewsTextView = (TextView) linear.findViewById(R.id.homeItemTitleNewsTextView);
				ImageView homeItemTopNewsImageView = (ImageView) linear.findViewById(R.id.homeItemTopNewsImageView);
				TextView homeItemTopNewsTextView = (TextView) linear.findViewById(R.id.homeItemTopNewsTextView);
				LinearLayout homeItemTopNewsLinearLyout = (LinearLayout) linear.findViewById(R.id.homeItemTopNewsLinearLyout);
				TextView homeItemTopNewsMoreTextView = (TextView) linear.findViewById(R.id.homeItemTopNewsMoreTextView);
				final LinearLayout homeItemToolsNewsLinearLyout = (LinearLayout) linear.findViewById(R.id.homeItemToolsNewsLinearLyout);
				final List<HomeNewsItemVO> list = item.getIndexInfo();

				final int categoryId = item.getIndexType().getId();
				// The more link is bound before the empty check, but the block holding it is added
				// to mainLayout only when there is at least one news item.
				bindMoreLink(homeItemTopNewsMoreTextView, item.getIndexType().getName(), homeData, categoryId, toModule(item.getIndexType().getSort()));

				// 至少需要一条新闻内容
				int itemNum = list.size();
				if (itemNum != 0) {

					// At most six items are shown. For example, 9 items give count 6: the top
					// story plus 5 rows.
					int count = itemNum > 6 ? 6 : itemNum;

					final String categoryName = item.getIndexType().getName();

					homeItemTitleNewsTextView.setText(categoryName);

					HomeNewsItemVO topNews = item.getIndexInfo().get(0);
					ImageLoaderUtils.displayImage(homeItemTopNewsImageView, topNews.getImageurl(), ImageLoaderUtils.getWholeOptions());
					// The top story uses tag position 0 and click position 1; the row at loop
					// index i uses tag position i+1 and click position i+2.
					homeItemTopNewsImageView.setTag(new HomeItemClickVO(topNews.getUrl(), toModule(item.getIndexType().getSort()), 0));
					homeItemTopNewsImageView.setOnClickListener(new BlockClickListener(getMessageHandler(), passParameter, categoryName, 1));

					homeItemTopNewsTextView.setText(topNews.getName());

					// 按照index重新添加item
					if (homeItemTopNewsLinearLyout.getChildCount() > 0) {
						homeItemTopNewsLinearLyout.removeAllViewsInLayout();
					}
					// Starts from item 1 because item 0 was already used as the top story with its
					// image.
					for (int i = 0; i < count - 1; i++) {
						HomeNewsItemVO news = item.getIndexInfo().get(i + 1);
						View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.home_news_item, null);
						TextView mainHomeItem_TextView = (TextView) rowView.findViewById(R.id.mainHomeItem_TextView);
						rowView.setTag(new HomeItemClickVO(news.getUrl(), toModule(item.getIndexType().getSort()), (i + 1)));
						rowView.setOnClickListener(new BlockClickListener(getMessageHandler(), passParameter, categoryName, (i + 2)));
						mainHomeItem_TextView.setText(news.getName());
						homeItemTopNewsLinearLyout.addView(rowView, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(40));
					}

					addSiteRows(item, homeItemToolsNewsLinearLyout, toModule(item.getIndexType().getSort()), categoryName);
					mainLayout.addView(linear);
				}

			}
		}

	}

	/**
	 * Maps sort 2, 3 and 4 to modules 4, 5 and 6, and any other number to 3. A sort that is not
	 * numeric throws NumberFormatException.
	 */
	private int toModule(String sort) {
		int module;
		switch (Integer.parseInt(sort)) {
		case 2:
			module = 4;
			break;
		case 3:
			module = 5;
			break;
		case 4:
			module = 6;
			break;
		default:
			module = 3;
			break;
		}
		return module;
	}

	/**
	 * 获取子链接
	 * 
	 * @param indexType
	 */
	private void fetchSiteUrl(final HomeIndexSiteType indexType) {
		// No request is sent here; the query string itself (stpid, page 1, pageSize 999) is stored
		// as the type's surl for the click listeners to use.
		String json = NetJson.getInstance().start().add("stpid", indexType.getStpid()).add("pageNumber", 1).add("dataSourceId", LocaleConfig.getLanguageStation()).add("pageSize", 999).end();
		indexType.setSurl(json);
	}

	/**
	 * ========================UI 刷新 Message处理====================
	 */

	@MessageBinding(what = 3)
	private void handleMingzhanList(Message message) {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		@SuppressWarnings("unchecked")
		List<MingzhanVO> items = (List<MingzhanVO>) message.obj;
		mingzhanList = items;
		if (mingzhanList != null && mingzhanList.size() > 0) {

			// 加载两行宫格数据
			List<MingzhanVO> upList = new ArrayList<MingzhanVO>();
			List<MingzhanVO> downList = new ArrayList<MingzhanVO>();
			// The first upCount sites go to the upper grid and the rest to the lower one. For
			// example, 23 sites with layout type 3 split into 9 upper and 14 lower.
			int upCount = LocaleConfig.getLayoutType() == 4 ? 12 : 9;
			for (int i = 0; i < mingzhanList.size(); i++) {
				if (i < upCount) {
					upList.add(mingzhanList.get(i));
				} else {
					downList.add(mingzhanList.get(i));
				}
			}
			HomeGridViewMingzhanUpAdapter mingzhanUpAdapter = (HomeGridViewMingzhanUpAdapter) mingzhanUpGridView.getAdapter();
			if (mingzhanUpAdapter == null) {
				mingzhanUpAdapter = new HomeGridViewMingzhanUpAdapter(MyApplication.getInstance());
				mingzhanUpGridView.setNumColumns(LocaleConfig.getLayoutType());
				mingzhanUpAdapter.setItems(upList);
				mingzhanUpGridView.setAdapter(mingzhanUpAdapter);
			} else {
				mingzhanUpGridView.setNumColumns(LocaleConfig.getLayoutType());
				mingzhanUpAdapter.setItems(upList);
				mingzhanUpAdapter.notifyDataSetChanged();
			}

			HomeGridViewMingzhanDownAdapter mingzhanDownAdapter = (HomeGridViewMingzhanDownAdapter) mingzhanDownGridView.getAdapter();
			if (mingzhanDownAdapter == null) {
				mingzhanDownAdapter = new HomeGridViewMingzhanDownAdapter(MyApplication.getInstance());
				mingzhanDownGridView.setNumColumns(LocaleConfig.getLayoutType());
				mingzhanDownAdapter.setItems(downList);
				mingzhanDownGridView.setAdapter(mingzhanDownAdapter);
			} else {
				mingzhanDownGridView.setNumColumns(LocaleConfig.getLayoutType());
				mingzhanDownAdapter.setItems(downList);
				mingzhanDownAdapter.notifyDataSetChanged();
			}
		}
	}

	@MessageBinding(what = 4)
	private void handleUserMingzhan(Message message) {
		@SuppressWarnings("unchecked")
		List<UserAddMingzhanVO> items = (List<UserAddMingzhanVO>) message.obj;
		if (mingzhanList != null && mingzhanList.size() > 0) {
			// The list is cleared in place, so any adapter already holding this same list object
			// sees the change too.
			mingzhanList.clear();
		}
		// Before any famous-site list has been shown, the user's sites start a new one.
		if (mingzhanList == null) {
			mingzhanList = new ArrayList<MingzhanVO>();
		}
		for (UserAddMingzhanVO userAddMingzhanVO : items) {
			MingzhanVO ming = new MingzhanVO();
			ming.setIconurl(userAddMingzhanVO.getIconurl());
			ming.setSiteurl(userAddMingzhanVO.getSiteurl());
			ming.setSiteid(userAddMingzhanVO.getSiteid());
			ming.setSitename(userAddMingzhanVO.getSitename());
			mingzhanList.add(ming);
		}
		// Sending the list through the handler reuses handleMingzhanList, so the split and the
		// adapter updates happen on a later message.
		HandlerMessage.of(3).setObj(mingzhanList).sendTo(obtainHandler());
		emptyLayout.setVisibility(View.GONE);
		refreshScrollView.setVisibility(View.VISIBLE);
	}

	@MessageBinding(what = 13)
	private void handleKuzhanList(Message message) {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		@SuppressWarnings("unchecked")
		List<MingzhanVO> items = (List<MingzhanVO>) message.obj;
		kuzhanList = items;
		if (kuzhanList != null && kuzhanList.size() > 0) {
			HomeGridViewKuzhanAdapter kuzhanAdapter = new HomeGridViewKuzhanAdapter(MyApplication.getInstance());
			kuzhanAdapter.setItems(kuzhanList);
			kuzhanGridView.setNumColumns(LocaleConfig.getLayoutType());
			kuzhanGridView.setAdapter(kuzhanAdapter);
		}
		emptyLayout.setVisibility(View.GONE);
		refreshScrollView.setVisibility(View.VISIBLE);
	}

	@MessageBinding(what = 17)
	private void handleHomeItems(Message message) {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		HomeAllVO vo = (HomeAllVO) message.obj;
		itemList = vo.getRet();
		if (itemList != null && itemList.size() > 0) {
			if (mainLayout != null) {
				mainLayout.removeAllViews();
			}
			for (HomeItemVO homeItemVO : itemList) {
				addSection(homeItemVO);
			}
		}
	}

	@MessageBinding(what = 33)
	private void handleReloadRequest(Message message) {
		loadMingzhanList();
	}

	/**
	 * 更新刷新
	 * 
	 */
	class HomeRefreshTask extends AsyncTask<Void, Void, Void> {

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
				// The task only waits one second and then ends the pull animation; the actual
				// reload is not done by this task.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			return null;
		}

		protected void onRefreshDone(Void result) {
			refreshScrollView.onRefreshComplete();
		}
	}
}
