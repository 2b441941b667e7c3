/*
 * Holds one shop item with its text, links and the pixel size of its image.
 */
package com.garretra.main.vo;

/**
 * 商品条目: id, name, title, imageurl, url, imgWidth, imgHeight
 */
public class ShopItemVO {

	private int id;
	private String name;
	private String title;
	private String imageurl;
	private String url;
	/**
	 * Image size as two ints that read 0 until set, so dividing imgHeight by imgWidth needs a zero
	 * check; 300 by 450 gives 1.5.
	 */
	private int imgWidth;
	private int imgHeight;

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public int getImgWidth() {
		return imgWidth;
	}

	public void setImgWidth(int imgWidth) {
		this.imgWidth = imgWidth;
	}

	public int getImgHeight() {
		return imgHeight;
	}

	public void setImgHeight(int imgHeight) {
		this.imgHeight = imgHeight;
	}
}
