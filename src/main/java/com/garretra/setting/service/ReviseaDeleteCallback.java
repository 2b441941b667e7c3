/*
 * Handles the reply to deleting the server's favorites: on success it uploads all local favorites
 * through the service, which passes the same mode on to ReviseaAddCallback; on failure nothing is
 * uploaded and mode 0 clears LoginUtil.user and memberInfoVO.
 */
package com.garretra.setting.service;

import com.garretra.common.net.NetCallback;
import com.garretra.common.util.LoginUtil;
import com.garretra.web.storage.FavoritesDao;
import com.garretra.web.vo.WebFavoritesVO;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class ReviseaDeleteCallback extends NetCallback {
	
	final ReviseaFavoriteService service;
	
	private final int mode;

	ReviseaDeleteCallback(ReviseaFavoriteService service,int mode) {
		this.service = service;
		this.mode = mode;
	}

	@Override
	public void onResult(String result) {
		// The reply body is not read; only reaching onResult matters here.
		List<WebFavoritesVO>phonefavs = FavoritesDao.getAllFavorites();
		if (phonefavs != null)
			if (phonefavs.size() > 0) {
				service.uploadFavorites(phonefavs,mode);
			} 
		// With no local favorites the chain stops here, so mode 0 clears the login state now.
		if ((phonefavs == null || phonefavs.size() == 0) && mode == 0) {
			if (LoginUtil.user != null)
				LoginUtil.user = null;
			if (LoginUtil.memberInfoVO != null)
				LoginUtil.memberInfoVO = null;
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
