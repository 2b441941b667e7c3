package com.garretra.setting.service;

import com.garretra.common.net.NetCallback;
import com.lidroid.xutils.exception.HttpException;

/**
 * The upload outcome is ignored: success and failure both do nothing.
 */
class FavoriteAddCallback extends NetCallback{
	
	final FavoriteService service;
	
	FavoriteAddCallback(FavoriteService s){
		this.service = s;
	}

	@Override
	public void onResult(String result) {
	}

	@Override
	public void onFailure(HttpException exception, String error) {
		
	}
	
}
