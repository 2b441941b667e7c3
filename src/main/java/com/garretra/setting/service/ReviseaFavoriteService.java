/*
 * Started service that replaces the logged-in user's server favorites with the ones stored on the
 * phone. onStartCommand fetches up to 1000 server favorites; ReviseaLoadCallback deletes them if
 * any exist, ReviseaDeleteCallback then uploads the local list, and ReviseaAddCallback ends the
 * chain, while an empty server list goes straight to the upload. The starting Intent's flags ride
 * along every step as a mode, and when it is 0 the end of the chain, on success or failure, clears
 * LoginUtil.user and memberInfoVO.
 */
package com.garretra.setting.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.garretra.common.codec.CodecUtil;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.CommonURL;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetGetRequest;
import com.garretra.common.net.NetJson;
import com.garretra.common.net.NetPostRequest;
import com.garretra.common.util.LoginUtil;
import com.garretra.web.vo.WebFavoritesVO;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public class ReviseaFavoriteService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent or a logged-out user starts no requests.
		if(intent!=null){
			int intentFlags = intent.getFlags();
			if(LoginUtil.isLogin()){
				loadFavorites(LoginUtil.user.getUserId(),intentFlags);
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private void loadFavorites(String userid,int flags) {

		// A single page of 1000 is requested, so any server favorites beyond that are neither
		// fetched nor deleted.
		String param = NetJson.getInstance().start()
				.add("userid", userid)
				.add("pageSize", 1000)
				.add("pageNumber", 1)
				.add("dataSourceId",
						LocaleConfig.getLanguageStation())
				.add("countryid", LocaleConfig.getCountryCode()).end();

		Net.get(new NetGetRequest(CommonURL.LOAD_FAVORITE, param, NetGetRequest.NO_CACHE),
				new ReviseaLoadCallback(this,flags));

	}
	
	
	
	/**
	 * Joins the item IDs with commas, for example IDs 7 and 9 give "7,9", and sends them in one
	 * GET whose reply goes to ReviseaDeleteCallback.
	 */
	void deleteFavorites(List<WebFavoritesVO> favs,int flags){
		StringBuilder sb = new StringBuilder();
		for(int i = 0;i<favs.size();i++){
			String itemID = favs.get(i).getItemID();
			if(i!=0){
				sb.append(","+itemID);
			}else{
				sb.append(itemID);
			}
		}
		
		System.out.println(sb.toString());
	
		String param = NetJson.getInstance().start()
				.add("favIds",sb.toString())
				.add("dataSourceId",
						LocaleConfig.getLanguageStation()).end();
		Net.get(new NetGetRequest(
				CommonURL.DELETE_FAVORITE, param, NetGetRequest.NO_CACHE), new ReviseaDeleteCallback(this,flags));
		
	}
	
	/**
	 * Package-visible so the load and delete callbacks can call it.
	 */
	final void uploadFavorites(List<WebFavoritesVO> favorites,int flags) {
		RequestParams params = buildRequestParams(favorites);
		Net.post(new NetPostRequest(CommonURL.ADD_FAVORITE, params),
				new ReviseaAddCallback(this,flags));
	}


	private RequestParams buildRequestParams(List<WebFavoritesVO> favorites) {
		RequestParams params = new RequestParams();
		try {
			JSONObject jsonParam = new JSONObject();
			JSONArray jsonArray = new JSONArray();

			for (int i = 0; i < favorites.size(); i++) {

				JSONObject jsonObject = new JSONObject();
				jsonObject.put("name", favorites.get(i).getTitle());
				jsonObject.put("url", favorites.get(i).getUrl());
				jsonObject.put("userid", LoginUtil.user.getUserId());
				jsonArray.put(jsonObject);
			}

			jsonParam.put("countryid", LocaleConfig.getCountryCode());
			jsonParam.put("dataSourceId", LocaleConfig.getLanguageStation());
			jsonParam.put("favList", jsonArray);
			String param = CodecUtil.encode(jsonParam.toString());
			JSONObject bodyJson = new JSONObject();
			JSONObject paramPo = new JSONObject();
			paramPo.put("param", param);
			bodyJson.putOpt("paramPo", paramPo);
			StringEntity stringEntity = new StringEntity(bodyJson.toString());
			stringEntity.setContentType("text/json");
			params.setBodyEntity(stringEntity);
		} catch (Exception e) {
			// Unlike FavoriteService, a build failure here clears the login state whatever the
			// mode.
			if (LoginUtil.user != null)
				LoginUtil.user = null;
			if (LoginUtil.memberInfoVO != null)
				LoginUtil.memberInfoVO = null;
			e.printStackTrace();
		}
		return params;
	}
}
