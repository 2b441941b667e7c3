/*
 * Stand-in for xUtils 2's HttpRequest: only its nested HttpMethod enum is used (the request verbs HttpUtils sends).
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

	private HttpRequest() {
	}

	public enum HttpMethod {
		GET, POST
	}
}
