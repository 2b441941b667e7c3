/*
 * Holds one famous-site entry; HomeKuzhanCallback gets lists of these from
 * ApiParser.parseMingzhanList and posts them as message 13.
 */
package com.garretra.main.vo;

/**
 * 名站条目: siteid, iconurl, sitename, siteurl
 */
public class MingzhanVO {

	private int siteid;
	/**
	 * Icon address, which can be passed to ImageLoaderUtils.displayImage.
	 */
	private String iconurl;
	private String sitename;
	private String siteurl;

	public void setSiteid(int siteid) {
		this.siteid = siteid;
	}

	public String getIconurl() {
		return iconurl;
	}

	public void setIconurl(String iconurl) {
		this.iconurl = iconurl;
	}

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
}
