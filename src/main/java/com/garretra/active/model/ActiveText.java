package com.garretra.active.model;

/**
 * 奖金记录：footer = 日期(毫秒), body = 变动, link = 金额, title = 领取日期(毫秒), code = 状态
 */
public class ActiveText {
	private String footer;
	private String body;
	private String link;
	private String title;
	private int code;

	public String getFooter() {
		return footer;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
