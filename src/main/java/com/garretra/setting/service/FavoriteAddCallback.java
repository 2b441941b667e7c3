package com.garretra.setting.service;

import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

/**
 * The upload outcome is ignored: success and failure both only stop the service.
 */
class FavoriteAddCallback extends NetCallback{
	
	final FavoriteService service;
	
	FavoriteAddCallback(FavoriteService service){
		this.service = service;
	}

	@Override
	public void onResult(String result) {
		service.stopSelf();
	}

	@Override
	public void onFailure(HttpException exception, String error) {
		service.stopSelf();
	}
	
}
