/*
 * Favourites service endpoints under LocaleConfig.siteUrl; the load and delete URLs end in
 * "param=", ready for an encoded parameter to be appended.
 */
package com.garretra.common.net;

import com.garretra.common.locale.LocaleConfig;

public interface CommonURL {

	// 加载收藏夹列表
	public static final String LOAD_FAVORITE = LocaleConfig.siteUrl + "ws-navigation/v1/favoritesServiceWs/getUserFav?param=";
	// 添加到收藏夹
	public static final String ADD_FAVORITE = LocaleConfig.siteUrl + "ws-navigation/v1/favoritesServiceWs/insertUserFav";
	// 从收藏夹删除网址
	public static final String DELETE_FAVORITE = LocaleConfig.siteUrl + "ws-navigation/v1/favoritesServiceWs/delUserFav?param=";
}
