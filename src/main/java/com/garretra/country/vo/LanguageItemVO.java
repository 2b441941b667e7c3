/*
 * Holds one language display name, fixed at construction.
 */
package com.garretra.country.vo;

/**
 * 语言列表的一项（显示名称）
 */
public class LanguageItemVO {
	private String name;

	public LanguageItemVO(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
