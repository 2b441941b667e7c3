package com.garretra.active.model;

/**
 * 消息详情：label = 内容，order = 红包标志（isRedPack），url = 标题
 */
public class ActiveLink {
	public String label;
	public int order;
	public String url;
}
