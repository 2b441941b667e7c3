/*
 * Holds one more-content entry, filled through setters.
 */
package com.garretra.main.vo;

/**
 * 更多内容条目: typeid→typeId, name, introduction, imageurl→imageUrl, url
 */
public class MoreContentVO {

	/**
	 * Kept as a String, so a numeric typeid has to be turned into text before setTypeId.
	 */
	private String typeId;
	private String name;
	private String introduction;
	/**
	 * Camel-case imageUrl, unlike the lower-case imageurl of HomeNewsItemVO and NewsItemVO.
	 */
	private String imageUrl;
	private String url;

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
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
