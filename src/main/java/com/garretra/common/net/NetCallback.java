/*
 * Receiver for Net results: onResult and onFailure must be implemented, while the progress and
 * cached-result hooks default to doing nothing.
 */
package com.garretra.common.net;

import com.lidroid.xutils.exception.HttpException;

public abstract class NetCallback {
	public abstract void onResult(String result);

	public abstract void onFailure(HttpException error, String msg);

	public void onLoading(long total, long current, boolean isUploading) {
	}
	public void onCacheResult(String result){
		
	}
}
