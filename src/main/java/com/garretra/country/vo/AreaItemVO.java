/*
 * Exposes one continent row read-only: its id and its localized name.
 */
package com.garretra.country.vo;

/**
 * 洲（区域），从本地数据库 mylao_db 读取；每种语言一行，id 即洲的编号
 */
public class AreaItemVO {
	private int id;
	private String name;
	private String locale;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
