/*
 * Holds one news entry: an int id plus six strings, set through setters.
 */
package com.garretra.main.vo;

/**
 * 新闻条目
 */
public class NewsItemVO {
	/**
	 * An int, so it reads 0 until setId is called.
	 */
	private int id;
	private String title;
	private String introduction;
	/**
	 * sort is a String here, unlike the int ids, so ordering by it compares text, not numbers.
	 */
	private String sort;
	private String platform;
	/**
	 * Lower-case imageurl, unlike AppVO's imageUrl; each class's accessors follow its own
	 * spelling.
	 */
	private String imageurl;
	private String url;

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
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
