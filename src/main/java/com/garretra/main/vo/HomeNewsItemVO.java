/*
 * Holds one home news or tool entry, filled either through setters or by Gson.
 */
package com.garretra.main.vo;

/**
 * 首页新闻/工具条目 (manual and Gson): id, name, imageurl, url
 */
public class HomeNewsItemVO {

	private int id;
	private String name;
	/**
	 * The field name matches the JSON key imageurl, which Gson relies on when it fills this class.
	 */
	private String imageurl;
	private String url;

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageurl() {
		return imageurl;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
