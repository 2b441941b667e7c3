/*
 * Plain bean holding a favorite's title, URL, user id and server item id; id is private with no
 * getter or setter in this class.
 */
package com.garretra.web.vo;

/**
 * 收藏夹条目（本地数据库表，同时由服务器收藏列表解析）
 */
public class WebFavoritesVO {
	private int id;
	private String title;
	private String url;
	private String userid;
	/** 服务器端收藏 id */
	private String itemID;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getItemID() {
		return itemID;
	}

	public void setItemID(String itemID) {
		this.itemID = itemID;
	}
}
