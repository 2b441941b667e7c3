/*
 * Holds one prize winner's record as five strings filled in through setters.
 */
package com.garretra.active.model;

/**
 * 中奖信息：用户id、身份证号、奖品、描述和期数
 */
public class WinnerInfo {
	private String userId;
	/**
	 * Stored as given; StringUtils.hiddenIdCard can mask such a value for display, keeping the
	 * first and last four characters.
	 */
	private String idCard;
	private String prize;
	private String description;
	/**
	 * Period name, kept as free text rather than as a number.
	 */
	private String boutName;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getPrize() {
		return prize;
	}

	public void setPrize(String prize) {
		this.prize = prize;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getBoutName() {
		return boutName;
	}

	public void setBoutName(String boutName) {
		this.boutName = boutName;
	}
}
