/*
 * Bundles a POST address with its xUtils RequestParams; both are fixed at construction and only
 * read afterwards.
 */
package com.garretra.common.net;

import com.lidroid.xutils.http.RequestParams;

/**
 * POST 请求：地址和已设置好请求体的参数
 */
public class NetPostRequest {
	private String url;
	private RequestParams requestParams;

	/**
	 * Keeps the caller's RequestParams reference, so later changes to that object show through
	 * getRequestParams.
	 */
	public NetPostRequest(String url, RequestParams requestParams) {
		this.url = url;
		this.requestParams = requestParams;
	}

	public String getUrl() {
		return url;
	}

	public RequestParams getRequestParams() {
		return requestParams;
	}
}
