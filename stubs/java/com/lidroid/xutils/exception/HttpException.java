/*
 * Stand-in for xUtils 2's HttpException: the error HttpUtils hands to RequestCallBack.onFailure
 * (an I/O failure or a non-2xx status).
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	private static final long serialVersionUID = 1L;

	public HttpException(String message) {
		super(message);
	}

	public HttpException(Throwable cause) {
		super(cause);
	}
}
