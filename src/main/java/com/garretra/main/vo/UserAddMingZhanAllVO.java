/*
 * Gson target whose ret list stays null when the JSON has no ret key.
 */
package com.garretra.main.vo;

import java.util.List;

/**
 * 全部网站类型 (Gson): {"ret":[{typeid,stpid,stpname}]}
 */
public class UserAddMingZhanAllVO {

	private List<UserAddMingzhanTypeVO> ret;

	public List<UserAddMingzhanTypeVO> getRet() {
		return ret;
	}
}
