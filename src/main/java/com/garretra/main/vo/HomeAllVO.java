/*
 * Gson target for the home feed; code reads 0 and ret reads null when the JSON lacks them.
 */
package com.garretra.main.vo;

import java.util.List;

/**
 * 首页数据 (Gson): {"code":0,"ret":[HomeItemVO…]}
 */
public class HomeAllVO {

	private int code;
	private List<HomeItemVO> ret;

	public int getCode() {
		return code;
	}

	public List<HomeItemVO> getRet() {
		return ret;
	}
}
