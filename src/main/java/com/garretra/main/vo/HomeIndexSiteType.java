/*
 * Mutable record holding two integer ids, a name, a URL string and a selection flag. It has a
 * check that the name is present.
 */
package com.garretra.main.vo;

public class HomeIndexSiteType {

	private int typeid;		//typeid
	private int stpid;		//stpid
	private String stpname;	//stpname
	private boolean isChick;//是否选中
	private String surl;
	/**
	 * Only a null stpname fails this check. An empty name still passes, and the ids and surl are
	 * not examined.
	 */
	public boolean checkData(){
		return stpname != null;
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

	public boolean isChick() {
		return isChick;
	}

	public void setChick(boolean isChick) {
		this.isChick = isChick;
	}
	
	public String getSurl() {
		return surl;
	}

	public void setSurl(String surl) {
		this.surl = surl;
	}
	
	
}
