/*
 * Holds one cached GET reply row: the request address, the reply text and the moment the entry
 * expires.
 */
package com.garretra.common.cache;

import java.util.Date;

/**
 * GET 请求缓存（一条地址一行）
 */
public class GetSqliteCacheVO {
	private int id;
	private String url;
	private String result;
	/**
	 * Expiry as a Date; it stays null until setTimeoutDate is called.
	 */
	private Date timeoutDate;

	public void setUrl(String url) {
		this.url = url;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public Date getTimeoutDate() {
		return timeoutDate;
	}

	public void setTimeoutDate(Date timeoutDate) {
		this.timeoutDate = timeoutDate;
	}
}
