/*
 * Holds one user site entry and implements Serializable, so it can be written with Java
 * serialization, for example into an Intent or Bundle extra.
 */
package com.garretra.main.vo;

import java.io.Serializable;

/**
 * 用户名站条目: sitename, siteurl, iconurl, siteid, stpid, isTop, isSaved
 */
public class UserAddMingzhanVO implements Serializable {

	/**
	 * An explicit serialVersionUID keeps Java from computing one from the class shape, so
	 * compatible field changes do not break reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	private String sitename;
	private String siteurl;
	private String iconurl;
	private int siteid;
	/**
	 * stpid holds the same kind of value as the stpid of the type entries in
	 * UserAddMingZhanAllVO's ret list.
	 */
	private int stpid;
	/**
	 * Both flags are plain booleans that start false; their accessors are named getIsTop,
	 * setIsTop, getIsSaved and setIsSaved.
	 */
	private boolean isTop;
	private boolean isSaved;

	public String getSitename() {
		return sitename;
	}

	public void setSitename(String sitename) {
		this.sitename = sitename;
	}

	public String getSiteurl() {
		return siteurl;
	}

	public void setSiteurl(String siteurl) {
		this.siteurl = siteurl;
	}

	public String getIconurl() {
		return iconurl;
	}

	public void setIconurl(String iconurl) {
		this.iconurl = iconurl;
	}

	public int getSiteid() {
		return siteid;
	}

	public void setSiteid(int siteid) {
		this.siteid = siteid;
	}

	public int getStpid() {
		return stpid;
	}

	public void setStpid(int stpid) {
		this.stpid = stpid;
	}

	public boolean getIsTop() {
		return isTop;
	}

	public void setIsTop(boolean isTop) {
		this.isTop = isTop;
	}

	public boolean getIsSaved() {
		return isSaved;
	}

	public void setIsSaved(boolean isSaved) {
		this.isSaved = isSaved;
	}
}
