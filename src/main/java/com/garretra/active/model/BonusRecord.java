/*
 * Holds one bonus entry as plain fields. Dates, change and amount are kept as text and status as
 * an int, with no conversion or checks in the accessors.
 */
package com.garretra.active.model;

/**
 * 奖金记录：日期(毫秒)、变动、金额、领取日期(毫秒)和状态
 */
public class BonusRecord {
	private String date;
	private String change;
	private String amount;
	private String claimDate;
	/**
	 * status is 0 until it is set.
	 */
	private int status;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setChange(String change) {
		this.change = change;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getClaimDate() {
		return claimDate;
	}

	public void setClaimDate(String claimDate) {
		this.claimDate = claimDate;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
