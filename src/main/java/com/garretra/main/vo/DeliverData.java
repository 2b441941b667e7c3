/*
 * Serializable wrapper around one list of UserAddMingzhanVO, so the list can be passed wherever a
 * Serializable object is required.
 */
package com.garretra.main.vo;

import java.io.Serializable;
import java.util.List;

public class DeliverData implements Serializable {

	private static final long serialVersionUID = -1865562978930837159L;

	List<UserAddMingzhanVO> list;

	public List<UserAddMingzhanVO> getList() {
		return list;
	}

	public void setList(List<UserAddMingzhanVO> list) {
		this.list = list;
	}
}
