/*
 * Plain bean for a history entry; crtdate can be set but not read here, and id has no accessors.
 */
package com.garretra.web.vo;

import java.util.Date;

/**
 * 浏览历史条目（本地数据库表）
 */
public class WebHistoryVO {
	private int id;
	private String title;
	private String url;
	private Date crtdate;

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

	public void setCrtdate(Date crtdate) {
		this.crtdate = crtdate;
	}
}
