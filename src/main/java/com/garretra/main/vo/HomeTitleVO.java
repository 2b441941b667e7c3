/*
 * Holds a channel title, filled through its two setters.
 */
package com.garretra.main.vo;

/**
 * 频道标题: sort→id, channelName→name
 */
public class HomeTitleVO {

	private int id;
	private String name;

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
