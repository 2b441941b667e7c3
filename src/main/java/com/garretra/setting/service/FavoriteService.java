/*
 * Started service that pushes every locally stored favorite to the server in one POST.
 * onStartCommand reads all favorites from FavoritesDao; a non-empty list is uploaded, and
 * FavoriteAddCallback stops the service when that request succeeds or fails, while a null or empty
 * list stops it at once. The request body is the favorites JSON, encoded with CodecUtil and
 * wrapped in a text/json paramPo object.
 */
package com.garretra.setting.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.garretra.common.codec.CodecUtil;
import com.garretra.common.locale.LocaleConfig;
import com.garretra.common.net.CommonURL;
import com.garretra.common.net.Net;
import com.garretra.common.net.NetPostRequest;
import com.garretra.common.util.LoginUtil;
import com.garretra.web.storage.FavoritesDao;
import com.garretra.web.vo.WebFavoritesVO;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null makes the service start-only; it cannot be bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		List<WebFavoritesVO> favorites = FavoritesDao.getAllFavorites();
		// Null or empty local favorites send nothing, and the service stops at once; otherwise the
		// upload's callback stops it.
		if (favorites != null) {
			if (favorites.size() > 0)
				uploadFavorites(favorites);
		}
		if (favorites == null || favorites.size() == 0)
			stopSelf();
		return super.onStartCommand(intent, flags, startId);
	}

	private void uploadFavorites(List<WebFavoritesVO> favorites) {
		RequestParams params = buildRequestParams(favorites);
		Net.post(new NetPostRequest(CommonURL.ADD_FAVORITE, params),
				new FavoriteAddCallback(this));
	}

	/**
	 * Builds a body such as {"paramPo":{"param":E}}, where E is CodecUtil.encode of {countryid,
	 * dataSourceId, favList:[{name, url, userid}]}; each entry reads the user ID from
	 * LoginUtil.user, so that user must be set.
	 */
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
			// Any failure, including a null LoginUtil.user, is only printed, and the returned
			// params carry whatever body was set, possibly none.
			e.printStackTrace();
		}
		return params;
	}

}
