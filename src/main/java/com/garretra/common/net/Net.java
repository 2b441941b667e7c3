/*
 * Sends HTTP requests through two shared xUtils clients and reports the outcome to a NetCallback.
 * post and getByHttp decrypt the response body with CodecUtil.des3Decrypt before onResult, while
 * postForm and the native get pass the body through unchanged. The NetGetRequest overload of get
 * chooses by cache mode between the SQLite cache, read on a new thread and delivered through
 * postCacheResult, and getByHttp, which writes successful results back to that cache.
 */
package com.garretra.common.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garretra.common.cache.NetGetSqliteCache;
import com.garretra.common.codec.CodecUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

public class Net {

	private static HttpUtils httpGet;
	private static HttpUtils httpPost;

	/**
	 * Lazily creates one client for GET and one for every other method, each with 10000 ms
	 * timeouts; synchronized so concurrent first calls share one instance.
	 */
	private static synchronized HttpUtils getHttp(HttpMethod httpMethod) {
		if (httpMethod.equals(HttpMethod.GET)) {
			if (httpGet == null) {
				httpGet = new HttpUtils(10000);
				httpGet.configSoTimeout(10000);
			}
			return httpGet;
		} else {
			if (httpPost == null) {
				httpPost = new HttpUtils(10000);
				httpPost.configSoTimeout(10000);
			}
			return httpPost;
		}
	}

	/**
	 * http post请求
	 * 
	 * @param request
	 * @param callback
	 */
	public static void post(NetPostRequest request, final NetCallback callback) {
		HttpUtils httpUtils = getHttp(HttpMethod.POST);
		RequestParams requestParams = request.getRequestParams();
		requestParams.addHeader("Content-Type", "application/json");
		httpUtils.send(HttpMethod.POST, request.getUrl(), requestParams,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						callback.onFailure(error, msg);
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
						callback.onLoading(total, current, isUploading);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// Any exception from decrypting or from callback.onResult goes to this
						// callback's own onFailure with a null message, so the caller sees
						// onFailure instead.
						try {
							Log.e("successResult",
									"" + responseInfo.result);
							callback.onResult(CodecUtil
									.des3Decrypt(responseInfo.result));
						} catch (Exception e) {
							onFailure(new HttpException(
									"http decode des3 parse error!"), null);
						}
					}
				});
	}

	public static void postForm(NetPostRequest request, final NetCallback callback) {
		HttpUtils httpUtils = getHttp(HttpMethod.POST);
		RequestParams requestParams = request.getRequestParams();
		requestParams.addHeader("Content-Type",
				"application/x-www-form-urlencoded");
		httpUtils.send(HttpMethod.POST, request.getUrl(), requestParams,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						callback.onFailure(error, msg);
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
						callback.onLoading(total, current, isUploading);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						try {
							Log.e("successResult",
									"" + responseInfo.result);
							// The body is handed over as received, with no decryption.
							callback.onResult(
									responseInfo.result);
						} catch (Exception e) {
							onFailure(new HttpException(
									"http decode des3 parse error!"), null);
						}
					}
				});
	}

	/**
	 * http get请求
	 * 
	 * @param request
	 * @param callback
	 */
	public static void get(NetGetNativeRequest request, final NetCallback callback) {
		HttpUtils httpUtils = getHttp(HttpMethod.GET);
		String targetUrl = request.getTargetUrl();
		// The URL with its query string comes from getTargetUrl; the result is not decrypted and
		// nothing is caught around onResult.
		httpUtils.send(HttpMethod.GET, targetUrl,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						callback.onFailure(error, msg);
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
						callback.onLoading(total, current, isUploading);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						callback.onResult(responseInfo.result);
					}
				});
	}
	
	/**
	 * http get(支持缓存)(des3解码)
	 * 
	 * @param request
	 * @param callback
	 */
	public static void get(final NetGetRequest request, final NetCallback callback) {
		// A mode that matches no case does nothing, and the callback is never called.
		switch(request.getUseCacheType()){
		case NetGetRequest.NO_CACHE:
			getByHttp(request, callback);
			break;
		case NetGetRequest.USE_CACHE:
			// Cache-only: on a miss nothing is delivered, neither a result nor a failure.
			new Thread(new Runnable() {
				@Override
				public void run() {
					String ret = NetGetSqliteCache.get(request.getEncodeUrl());
					if(ret!=null){
						postCacheResult(callback, ret);
					}
				}
			}).start();
			break;
		case NetGetRequest.USE_CACHE_AND_HTTP:
			// The cache read and the HTTP request run at the same time, so the callback may get
			// both onCacheResult and onResult, or only onResult when the cache is empty.
			new Thread(new Runnable() {
				@Override
				public void run() {
					String ret = NetGetSqliteCache.get(request.getEncodeUrl());
					if(ret!=null){
						postCacheResult(callback, ret);
					}
				}
			}).start();
			getByHttp(request, callback);
			break;
		case NetGetRequest.USE_CACHE_OR_HTTP:
			new Thread(new Runnable() {
				@Override
				public void run() {
					String ret = NetGetSqliteCache.get(request.getEncodeUrl());
					if(ret!=null){
						postCacheResult(callback, ret);
					}else{
						// The HTTP request starts only after the cache lookup misses, and it
						// starts from this background thread.
						getByHttp(request, callback);
					}
				}
			}).start();
			
			break;
		}
	}

	/**
	 * 缓存结果交给主线程回调，与http回调同一线程；排在队首，先于已在等待的http结果
	 */
	private static void postCacheResult(final NetCallback callback, final String ret) {
		// A new Handler on the main looper lets this be called from the cache-reading thread.
		new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new Runnable() {
			@Override
			public void run() {
				callback.onCacheResult(ret);
			}
		});
	}

	static void getByHttp(final NetGetRequest request, final NetCallback callback) {
		HttpUtils httpUtils = getHttp(HttpMethod.GET);
		// Sets xUtils's own response-cache expiry to zero for this send, leaving NetGetSqliteCache
		// as the only cache layer.
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.send(HttpMethod.GET, request.getEncodeUrl(),
				new RequestCallBack<String>() {
					private String ret;
					@Override
					public void onFailure(HttpException error, String msg) {
						callback.onFailure(error, msg);
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
						callback.onLoading(total, current, isUploading);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						try {
							ret = CodecUtil.des3Decrypt(responseInfo.result);
							callback.onResult(ret);
							// The cache is written only after onResult returns, keyed by the
							// encrypted URL and kept for the request's cacheDay; if onResult
							// throws, nothing is stored and onFailure follows.
							if(request.getUseCacheType()!=NetGetRequest.NO_CACHE){
								NetGetSqliteCache.add(request.getEncodeUrl(), ret, request.getCacheDay());
							}
						} catch (Exception e) {
							onFailure(new HttpException(
									"http decode des3 parse error!"), null);
						}
					}
				});
	}
}
