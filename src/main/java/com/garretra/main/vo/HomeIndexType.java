/*
 * Read-only Gson target for one home category; sourceid arrives as a string, so compare it with
 * equals rather than ==.
 */
package com.garretra.main.vo;

/**
 * 首页分类 (Gson): id, name, sourceid ("2" = 工具), sort
 */
public class HomeIndexType {

	private int id;
	private String name;
	private String sourceid;
	private String sort;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSourceid() {
		return sourceid;
	}

	public String getSort() {
		return sort;
	}
}
