/*
 * Holds one tab label row; only the name is exposed.
 */
package com.garretra.common.vo;

/**
 * 首页标签（首页、新闻、购物、阅读、应用）的名称，从本地数据库 mylao_db 读取；每个语言站五行，id 为标签顺序
 */
public class IndicatorVO {
	private int id;
	private String name;
	private String locale;

	public String getName() {
		return name;
	}
}
