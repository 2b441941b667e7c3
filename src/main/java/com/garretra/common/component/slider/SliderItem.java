/*
 * Plain data holder for one slide: the address of the image shown, the link opened when it is
 * tapped, and the title shown in the caption strip.
 */
package com.garretra.common.component.slider;

/**
 * @Description: 图片轮播的数据类
 */
public class SliderItem {

	private String imageUrl;

	private String linkUrl;

	private String title;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
