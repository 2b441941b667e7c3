/*
 * Lets the user choose sites for a personal list, with site types in a left column and sites in a
 * right column. Startup loads the types and the default sites. The default-sites callback then
 * sets the type index to 0 and calls loadSites, whose index-0 branch fetches the user's saved
 * sites and ends in onMergeComplete, which lists the defaults and then the saved sites. Any other
 * index fetches that type's sites and swaps in saved entries. Callbacks write the shared lists and
 * post coded messages that the @MessageBinding methods handle; code 29 from a failed load closes
 * the screen.
 */
package com.garretra.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garretra.R;
import com.garretra.common.annotation.FieldBinding;
import com.garretra.common.annotation.MessageBinding;
import com.garretra.common.base.BaseActivity;
import com.garretra.common.codec.CodecUtil;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.net.NetPostRequest;
import com.garretra.common.util.InjectUtil;
import com.garretra.common.util.LoginUtil;
import com.garretra.common.util.StringUtils;
import com.garretra.main.adapter.UserAddMingzhanAdapter;
import com.garretra.main.adapter.UserAddTypeAdapter;
import com.garretra.main.api.ApiUrls;
import com.garretra.main.vo.UserAddMingzhanTypeVO;
import com.garretra.main.vo.UserAddMingzhanVO;
import com.lidroid.xutils.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

import symeto.appdataanalysis.entity.PassParameter;

public class UserAddMingzhanActivity extends BaseActivity {
	/** 标题view */
	@FieldBinding(value = R.id.titleTextViewName)
	private TextView titleView;
	/** 返回按钮 */
	@FieldBinding(value = R.id.returnButtonBig)
	private LinearLayout returnButton;
	/** 左侧分类ListView */
	@FieldBinding(value = R.id.mainHomeUserAddMingzhanListViewLeft)
	private ListView typeListView;
	/** 右侧网址列表 */
	@FieldBinding(value = R.id.mainHomeUserAddMingzhanListViewRight)
	private ListView siteListView;
	/** 网址分类适配器 */
	public UserAddTypeAdapter typeAdapter;
	/** 网址列表适配器 */
	public UserAddMingzhanAdapter siteAdapter;
	/** 网址分类列表 */
	List<UserAddMingzhanTypeVO> typeList;
	/** 网址列表 */
	List<UserAddMingzhanVO> siteList;
	/** 我的网址列表 */
	List<UserAddMingzhanVO> savedSites;
	/** 推荐网址列表 */
	List<UserAddMingzhanVO> defaultSites;
	/** Passanalytics */
	private PassParameter passParameter;
	// 13条数据
	public int rowLimit = 13;
	// 默认第一个
	/** 网址分类索引:默认第一个 */
	public int selectedTypeIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_home_user_addmingzhan_activity);
		passParameter = new PassParameter(this);
		initViews();
	}

	/**
	 * Entry is logged on every resume and exit on every pause, so coming back from an opened site
	 * page logs a new entry.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		passParameter.entryPageParameter("UserAddMingzhanActivity",
				"首页_名站（下）_更多自定义网址_页面_进入");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		passParameter.exitPageParameter("UserAddMingzhanActivity",
				"首页_名站（下）_更多自定义网址_页面_退出");
	}

	/**
	 * 初始化views
	 */
	private void initViews() {
		// The message handler is set up before any request starts, since every callback reports
		// through messageHandler.
		InjectUtil.injectView(this);
		initMessageHandler(this);
		// Types and default sites load side by side; the site list itself is requested only once
		// the default sites arrive.
		loadTypes();
		loadDefaultSites();
		titleView.setText(R.string.site_set);
		typeListView.setOnItemClickListener(new UserAddMingzhanTypeClickListener(this));
		siteListView.setOnItemClickListener(new UserAddMingzhanSiteClickListener(this));
		returnButton.setOnClickListener(new UserAddMingzhanBackClickListener(this));
	}

	/**
	 * 网址保存数量
	 * 
	 * @return
	 */
	private int getSiteLimit() {
		// Caps saved sites at 16 in the Chinese region and 12 elsewhere; onSiteClicked refuses a
		// save once the count reaches this cap.
		return LocaleConfig.isChineseRegion() ? 16 : 12;
	}

	/**
	 * finish
	 */
	@Override
	public void finish() {
		// Back key, back button and load failure all end here, so the caller always gets RESULT_OK.
		setResult(RESULT_OK, new Intent());
		super.finish();
	}

	/**
	 * 物理按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event is handled; repeats from a held key have a repeat count
		// above 0 and go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * 加载网址分类
	 */
	private void loadTypes() {
		String json = NetJson.getInstance().start()
				.add("dataSourceId", LocaleConfig.getLanguageStation())
				.add("countryid", LocaleConfig.getCountryCode()).end();
		String url = ApiUrls.allSiteTypeUrl;
		Net.get(new NetGetRequest(url, json, NetGetRequest.USE_CACHE_AND_HTTP),
				new UserAddMingzhanTypesCallback(this));
	}

	/**
	 * 加载网址列表
	 */
	final void loadSites() {
		// Index 0 is the user's own list. It fetches saved sites by user id, which requires
		// LoginUtil.user to be set, and its callback leads to onMergeComplete rather than
		// onSitesLoaded.
		if (selectedTypeIndex == 0) {
			String json = NetJson.getInstance().start()
					.add("userid", LoginUtil.user.getUserId()).add("pageNumber", 1)
					.add("pageSize", 20)
					.add("dataSourceId", LocaleConfig.getLanguageStation())
					.add("countryid", LocaleConfig.getCountryCode()).end();
			// 保存网址列表
			if (!StringUtils.isEmpty(json)) {
				String url = ApiUrls.userSiteUrl;
				// Both site requests ask for page 1 with 20 items and bypass the cache.
				Net.get(new NetGetRequest(url, json, NetGetRequest.NO_CACHE),
						new UserAddMingzhanSavedSitesCallback(this));
			}
		} else {
			// Other indexes need typeAdapter, which exists once onTypesLoaded has run, since type
			// rows can't be tapped before then; the selected type's stpid picks the sites.
			int stpid = typeAdapter.getType(selectedTypeIndex).getStpid();

			String json = NetJson.getInstance().start().add("stpid", stpid)
					.add("pageNumber", 1).add("pageSize", 20)
					.add("dataSourceId", LocaleConfig.getLanguageStation())
					.add("countryid", LocaleConfig.getCountryCode()).end();
			if (!StringUtils.isEmpty(json)) {
				String url = ApiUrls.indexSiteByStpIdUrl;
				Net.get(new NetGetRequest(url, json, NetGetRequest.NO_CACHE),
						new UserAddMingzhanSitesCallback(this));
			}
		}
	}

	/**
	 * 用已保存的网址替换列表中相同的网址
	 */
	List<UserAddMingzhanVO> markSavedSites(List<UserAddMingzhanVO> list) {
		// Returns the input unchanged when either list is null or empty.
		if (list == null || list.size() <= 0 || savedSites == null || savedSites.size() <= 0)
			return list;
		// Entries are matched by siteid and replaced in place by the saved object, the last
		// matching saved entry winning. For example, ids [5, 7, 9] with saved [7] replace only
		// position 1.
		for (int i = 0; i < list.size(); i++) {
			for (UserAddMingzhanVO site : savedSites) {
				if (list.get(i).getSiteid() == site.getSiteid()) {
					list.set(i, site);
				}
			}
		}
		return list;
	}

	/**
	 * 加载推荐网址
	 */
	private void loadDefaultSites() {
		int layoutType = LocaleConfig.getLayoutType();
		int rownum = layoutType == 3 ? 17 : 23;
		String json = NetJson.getInstance().start().add("rownum", rownum)
				.add("dataSourceId", LocaleConfig.getLanguageStation())
				.add("countryid", LocaleConfig.getCountryCode()).end();
		String url = ApiUrls.indexFamousSiteUrl;
		Net.get(new NetGetRequest(url, json, NetGetRequest.USE_CACHE_AND_HTTP),
				new UserAddMingzhanDefaultSitesCallback(this));
	}

	/**
	 * 删除网址
	 */
	public void deleteSite(UserAddMingzhanVO mingzhan) {
		String json = NetJson.getInstance().start()
				.add("dataSourceId", LocaleConfig.getLanguageStation())
				.add("siteIds", findStpid(mingzhan.getSiteid())).end();
		String url = ApiUrls.delUserSiteUrl;
		Net.get(new NetGetRequest(url, json, NetGetRequest.NO_CACHE),
				new UserAddMingzhanDeleteCallback(this));
	}

	/**
	 * 查找网址stpid
	 * 
	 * @param siteid
	 * @return
	 */
	private int findStpid(int siteid) {
		// Returns the stpid of the last siteList entry whose siteid matches, or -1 when none does;
		// siteList must be non-null.
		int stpid = -1;
		for (int i = 0; i < siteList.size(); i++) {
			if (siteid == siteList.get(i).getSiteid()) {
				stpid = siteList.get(i).getStpid();
			}
		}
		return stpid;
	}

	/**
	 * 保存网址
	 */
	public void saveSite(UserAddMingzhanVO mingzhan) {
		// 保存
		RequestParams params = buildSaveParams(mingzhan);
		String url = ApiUrls.insertUserSiteUrl;
		Net.post(new NetPostRequest(url, params), new AddMingzhanCallback(this));
	}

	/**
	 * 构造保存参数
	 */
	private RequestParams buildSaveParams(UserAddMingzhanVO mingzhan) {
		// Puts one site into a siteList array, encodes the whole JSON with CodecUtil, and wraps
		// the encoded text as paramPo.param in a text/json body.
		RequestParams params = new RequestParams();
		try {
			String json;
			JSONObject jsonObject = new JSONObject();
			JSONArray list = new JSONArray();
			JSONObject site = new JSONObject();
			site.put("name", mingzhan.getSitename());
			site.put("url", mingzhan.getSiteurl());
			site.put("imageurl", "");
			site.put("userid", LoginUtil.user.getUserId());
			site.put("siteid", mingzhan.getSiteid());
			list.put(site);
			jsonObject.put("countryid", LocaleConfig.getCountryCode());
			jsonObject.put("dataSourceId", LocaleConfig.getLanguageStation());
			jsonObject.put("siteList", list);
			json = jsonObject.toString();

			// 编码
			json = CodecUtil.encode(json);
			JSONObject body = new JSONObject();
			JSONObject paramPo = new JSONObject();
			paramPo.put("param", json);
			body.putOpt("paramPo", paramPo);
			StringEntity entity = new StringEntity(body.toString());
			entity.setContentType("text/json");
			params.setBodyEntity(entity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	@MessageBinding(what = 18)
	private void onTypesLoaded(Message msg) {
		// The type adapter is created once; later messages only notify it.
		if (typeAdapter == null) {
			typeAdapter = new UserAddTypeAdapter(typeList, this);
			typeListView.setAdapter(typeAdapter);
		} else {
			typeAdapter.notifyDataSetChanged();
		}
	}

	@MessageBinding(what = 23)
	private void onSitesLoaded(Message msg) {
		// setMingzhans is called on every message because SitesCallback may have replaced siteList
		// with a new list.
		if (siteAdapter == null) {
			siteAdapter = new UserAddMingzhanAdapter(this, messageHandler);
			siteAdapter.setMingzhans(siteList);
			siteListView.setAdapter(siteAdapter);
		} else {
			siteAdapter.setMingzhans(siteList);
			siteAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * load失败
	 */
	@MessageBinding(what = 29)
	private void onLoadFailed(Message msg) {
		// The application context keeps the toast independent of this activity, which is already
		// finishing.
		finish();
		Toast.makeText(getApplicationContext(), R.string.load_error, Toast.LENGTH_SHORT).show();
	}

	@MessageBinding(what = 27)
	private void onClearSucceeded(Message msg) {
		// 加载第一项
		selectedTypeIndex = 0;
		// Resetting to index 0 before loadSites reloads the user's own list after a delete; the
		// first type is highlighted only if the types have loaded.
		loadSites();
		if (typeAdapter != null) {
			typeAdapter.setSelectedPosition(selectedTypeIndex);
			typeAdapter.notifyDataSetChanged();
		}
	}

	@MessageBinding(what = 24)
	private void onMergeComplete(Message msg) {
		// siteList is cleared in place, or created on first use.
		if (siteList != null)
			siteList.clear();
		else
			siteList = new ArrayList<UserAddMingzhanVO>();

		// With no default sites the merge stops and re-requests them; their callback restarts the
		// index-0 load, which posts 24 again.
		if (defaultSites == null || defaultSites.size() <= 0) {
			// 加载推荐
			loadDefaultSites();
			return;
		}

		// Default sites come first, then saved ones; savedSites is non-null here because
		// SavedSitesCallback fills it before posting 24.
		siteList.addAll(defaultSites);
		siteList.addAll(savedSites);

		if (siteAdapter == null) {
			siteAdapter = new UserAddMingzhanAdapter(this, messageHandler);
			siteAdapter.setMingzhans(siteList);
			siteListView.setAdapter(siteAdapter);
		} else {
			siteAdapter.setMingzhans(siteList);
			siteAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * item点击事件
	 * 
	 * @param msg
	 */
	@MessageBinding(what = 40)
	private void onSiteClicked(Message msg) {
		// msg.obj must be a UserAddMingzhanVO. Pinned sites are ignored, saved ones are deleted,
		// and unsaved ones are saved only while savedSites is loaded and below getSiteLimit.
		// Outside the Chinese region, for example, a 13th save shows the limit toast.
		UserAddMingzhanVO mingzhan = (UserAddMingzhanVO) msg.obj;
		/* 置顶的不可编辑 */
		if (mingzhan.getIsTop()) {
			return;
		}
		/* 已保存的可以点击删除 */
		if (mingzhan.getIsSaved()) {
			// 删除
			deleteSite(mingzhan);
		} else {
			// 保存
			if (savedSites != null) {
				if (savedSites.size() < getSiteLimit()) {
					saveSite(mingzhan);
				} else {
					Toast.makeText(getApplicationContext(), R.string.upper_limit,
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
