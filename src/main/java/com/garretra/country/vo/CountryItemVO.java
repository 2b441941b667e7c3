/*
 * Holds one country-site row with its id, localized name, locale, continent link, language code
 * and rank.
 */
package com.garretra.country.vo;

/**
 * 国家站，从本地数据库 mylao_db 读取；每种语言一行，id 即国家编号，continentid 为所属洲的编号
 */
public class CountryItemVO {
	private int id;
	private String name;
	private String locale;
	/**
	 * Matches the AreaItemVO.getId of the continent this country belongs to.
	 */
	private int continentid;
	/** 国家站对应的语言站，如 zh_CN */
	private String langCode;
	/**
	 * An int, so a rank that was never set reads as 0.
	 */
	private int rank;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getLangCode() {
		return langCode;
	}

	public void setLangCode(String langCode) {
		this.langCode = langCode;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}
}
