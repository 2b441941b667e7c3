/*
 * Carries one home-page click; all three fields are set once in the constructor and only read
 * afterwards.
 */
package com.garretra.main.vo;

/**
 * 首页点击: url, module, position
 */
public class HomeItemClickVO {

	private String url;
	/**
	 * Numeric module of the click, kept apart from position so the same position in different
	 * modules stays distinct.
	 */
	private int module;
	private int position;

	public HomeItemClickVO(String url, int module, int position) {
		this.url = url;
		this.module = module;
		this.position = position;
	}

	public String getUrl() {
		return url;
	}

	public int getModule() {
		return module;
	}

	public int getPosition() {
		return position;
	}
}
