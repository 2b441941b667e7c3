/*
 * Holds a base URL and query pairs, and builds the plain GET URL that Net.get sends.
 */
package com.garretra.common.net;

import java.util.HashMap;
import java.util.Map;

public class NetGetNativeRequest {
	private String url;
	private String targetUrl;
	private Map<String,String> map = new HashMap<String,String>();
	public NetGetNativeRequest(String url){
		this.url = url;
	}
	public void add(String key,String value){
		map.put(key, value);
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * Rebuilt on every call from url and map: url "a" with x=1 gives "a?x=1&". Values are appended
	 * without URL encoding, and pair order follows HashMap iteration, not insertion.
	 */
	public String getTargetUrl(){
		targetUrl = url;
		if(map!=null&&map.keySet().size()!=0){
			targetUrl+="?";
			for (String key : map.keySet()) {
				String value = map.get(key);
				targetUrl+=key+"="+value+"&";
			}
		}
		return targetUrl;
	}
	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
}
