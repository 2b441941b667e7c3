/*
 * Syncs the favorites fetched after login into local storage. The server reply is parsed into
 * WebFavoritesVO items, and each item is written through FavoritesDao, keyed by URL.
 */
package com.garretra.login;

import com.garretra.common.net.NetCallback;
import com.garretra.main.api.ApiParser;
import com.garretra.web.storage.FavoritesDao;
import com.garretra.web.vo.WebFavoritesVO;
import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;

import java.util.List;

class FavoritesCallback extends NetCallback {

    final LoginActivity activity;

    FavoritesCallback(LoginActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onResult(String result) {
		System.out.println(result);
		try {
			List<WebFavoritesVO> vos = ApiParser.parseWebFavorites(result);

			for (WebFavoritesVO vo : vos) {
				if (!FavoritesDao.isFavorite(vo.getUrl())) {
					FavoritesDao.addFavorite(vo.getTitle(), vo.getUrl(), vo.getUserid(), vo.getItemID());
				} else {
					// An existing entry with the same URL is deleted and added again, so the
					// server's title, user id and item id replace the local ones.
					FavoritesDao.deleteFavorite(vo.getUrl());
					FavoritesDao.addFavorite(vo.getTitle(), vo.getUrl(), vo.getUserid(), vo.getItemID());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A network failure is ignored, and local favorites stay as they were.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
	}
}
