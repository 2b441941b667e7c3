/*
 * Holds one app list entry; its int id reads 0 until setId is called.
 */
package com.garretra.main.vo;

/**
 * 应用列表条目 (JSON: id, name→appname, introduction, title, imageurl→imageUrl, url)
 */
public class AppVO {

	private int id;
	private String appname;
	private String introduction;
	private String title;
	/**
	 * Can be shown with ImageLoaderUtils.displayImage using the options from
	 * ImageLoaderUtils.getWholeOptions.
	 */
	private String imageUrl;
	/**
	 * Target address of the entry; AppDownloadListener and AppDetailListener each receive a url
	 * together with a row position.
	 */
	private String url;

	public void setId(int id) {
		this.id = id;
	}

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
