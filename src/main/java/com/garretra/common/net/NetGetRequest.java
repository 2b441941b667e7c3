/*
 * Describes a GET whose parameter is 3DES-encrypted and URL-encoded onto the base URL, together
 * with the cache mode and lifetime that Net.get and getByHttp read.
 */
package com.garretra.common.net;

import com.garretra.common.codec.CodecUtil;

import java.net.URLEncoder;

public class NetGetRequest {
	/**
	 * Cache modes that Net.get switches on; the default is NO_CACHE.
	 */
	public static final int NO_CACHE=1;//不使用缓存
	public static final int USE_CACHE=2;//只缓存
	public static final int USE_CACHE_AND_HTTP=3;//缓存和http同时进行
	public static final int USE_CACHE_OR_HTTP=4;//缓存空的情况下使用http
	private int useCacheType = NO_CACHE;
	/**
	 * Number of days a response is kept, passed to NetGetSqliteCache.add; defaults to 1.
	 */
	private int cacheDay=1;
	private String url;
	private String encodeUrl;
	private String param;
	public NetGetRequest(String url,String param){
		this(url, param, NO_CACHE);
	}
	public NetGetRequest(String url,String param,int useCacheType){
		this(url, param, useCacheType, 1);
	}
	public NetGetRequest(String url,String param,int useCacheType,int cacheDay){
		this.url =url;
		this.param  = param;
		this.useCacheType = useCacheType;
		this.cacheDay = cacheDay;
		String encode = null;
		try {
			encode = CodecUtil.des3Encrypt(param);
			encode = URLEncoder.encode(encode,"UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// encodeUrl is built once, here, from url and param. setUrl and setParam do not change it
		// later, so a changed request needs setEncodeUrl.
		encodeUrl = url+encode;
	}
	public int getUseCacheType() {
		return useCacheType;
	}
	public void setUseCacheType(int useCacheType) {
		this.useCacheType = useCacheType;
	}
	public String getEncodeUrl() {
		return encodeUrl;
	}
	public void setEncodeUrl(String encodeUrl) {
		this.encodeUrl = encodeUrl;
	}
	public String getUrl() {
		return url;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}
	public int getCacheDay() {
		return cacheDay;
	}
	public void setCacheDay(int cacheDay) {
		this.cacheDay = cacheDay;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	
}
