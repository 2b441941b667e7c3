/*
 * Final step of the favorites sync after the upload POST: the server reply is ignored, and in mode
 * 0 both success and failure clear LoginUtil.user and memberInfoVO.
 */
package com.garretra.setting.service;

import com.garretra.common.net.NetCallback;
import com.garretra.common.util.LoginUtil;
import com.lidroid.xutils.exception.HttpException;

class ReviseaAddCallback extends NetCallback {

	final ReviseaFavoriteService service;
	
	/**
	 * The starting Intent's flags; only 0 clears the login state.
	 */
	private final int mode;

	ReviseaAddCallback(ReviseaFavoriteService service,int mode) {
		this.service = service;
		this.mode = mode;
	}

	@Override
	public void onResult(String result) {
		if(mode == 0){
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
