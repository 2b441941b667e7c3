/*
 * Mutable record of a type entry: two integer ids and a name. It can be built empty and filled
 * through setters, or built with every field at once.
 */
package com.garretra.main.vo;

public class UserAddMingzhanTypeVO {

	private int typeid;
	private int stpid;
	private String stpname;
	
	public UserAddMingzhanTypeVO(int typeid, int stpid, String stpname,
			boolean isOursites) {
		super();
		this.typeid = typeid;
		this.stpid = stpid;
		this.stpname = stpname;
	}

	/**
	 * Leaves both ids at 0 and the name null until the setters are called.
	 */
	public UserAddMingzhanTypeVO() {
		super();
	}

	public int getTypeid() {
		return typeid;
	}
	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}
	public int getStpid() {
		return stpid;
	}
	public void setStpid(int stpid) {
		this.stpid = stpid;
	}
	public String getStpname() {
		return stpname;
	}
	public void setStpname(String stpname) {
		this.stpname = stpname;
	}
	
}
