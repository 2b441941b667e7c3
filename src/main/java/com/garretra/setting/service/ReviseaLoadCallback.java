/*
 * Handles the server favorites list: a non-empty list is deleted next, otherwise the local
 * favorites are uploaded directly; when neither request follows, or the reply cannot be parsed, or
 * the GET fails, mode 0 clears LoginUtil.user and memberInfoVO.
 */
package com.garretra.setting.service;

import com.garretra.common.net.NetCallback;
import com.garretra.common.util.LoginUtil;
import com.garretra.main.api.ApiParser;
import com.garretra.web.storage.FavoritesDao;
import com.garretra.web.vo.WebFavoritesVO;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

import org.json.JSONException;

class ReviseaLoadCallback extends NetCallback{
	
	final ReviseaFavoriteService service;
	
	/**
	 * The starting Intent's flags, handed on unchanged to the next callback.
	 */
	private final int mode;
	
	ReviseaLoadCallback(ReviseaFavoriteService service,int mode){
		this.service = service;
		this.mode = mode;
	}

	@Override
	public void onResult(String jsonString) {
		try {
			List<WebFavoritesVO>serverFavs = ApiParser.parseWebFavorites(jsonString);
			// A null parse result is treated like an empty list, so the upload path is taken.
			if(serverFavs!=null && serverFavs.size()>0){
				service.deleteFavorites(serverFavs,mode);
			}else{
				List<WebFavoritesVO>phonefavs = FavoritesDao.getAllFavorites();
				if(phonefavs!=null && phonefavs.size()>0){
					service.uploadFavorites(phonefavs,mode);
				}else{
					if(mode ==0){
						if (LoginUtil.user != null)
							LoginUtil.user = null;
						if (LoginUtil.memberInfoVO != null)
							LoginUtil.memberInfoVO = null;
					}
						
				}
					
			}
		} catch (JSONException e) {
			// An unparsable reply ends the chain with no delete or upload.
			e.printStackTrace();
			if(mode == 0){
				if (LoginUtil.user != null)
					LoginUtil.user = null;
				if (LoginUtil.memberInfoVO != null)
					LoginUtil.memberInfoVO = null;
			}
			
		}
	}

	@Override
	public void onFailure(HttpException exception, String error) {
		if(mode == 0){
			if (LoginUtil.user != null)
				LoginUtil.user = null;
			if (LoginUtil.memberInfoVO != null)
				LoginUtil.memberInfoVO = null;
		}
		
	}
	
}
