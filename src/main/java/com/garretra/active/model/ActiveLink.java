package com.garretra.active.model;

/**
 * 消息详情：label = 内容, order = 是否红包, url = 标题
 */
public class ActiveLink {
	public String label;
	public int order;
	public String url;
}
