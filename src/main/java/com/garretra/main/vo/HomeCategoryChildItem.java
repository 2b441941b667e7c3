/*
 * Read-only Gson target for one site under a home category; a missing key leaves its field null.
 */
package com.garretra.main.vo;

/**
 * 首页分类下的网站 (Gson): sitename, siteurl
 */
public class HomeCategoryChildItem {

	private String sitename;
	private String siteurl;

	public String getSitename() {
		return sitename;
	}

	public String getSiteurl() {
		return siteurl;
	}
}
