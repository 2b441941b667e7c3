/*
 * Holds one day of coin detail as plain fields that are set one by one. The accessors do no
 * validation, and total is not recomputed from the six module values.
 */
package com.garretra.active.model;

/**
 * 捞币明细的一天：六个栏目的捞币, 合计/扣除, 日期（createTime 或 date）和动作(2 为扣除)
 */
public class CoinRecord {
	private String userId;
	/**
	 * Each module count is a primitive int, so a module that is never set reads as 0.
	 */
	private int module1;
	private int module2;
	private int module3;
	private int module4;
	private int module5;
	private int module6;
	private int total;
	/**
	 * action is kept as a raw int, and whoever reads it decides what it means.
	 */
	private int action;
	/**
	 * Two separate date strings are held, and either may stay null when only the other is set.
	 */
	private String createTime;
	private String date;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getModule1() {
		return module1;
	}

	public void setModule1(int module1) {
		this.module1 = module1;
	}

	public int getModule2() {
		return module2;
	}

	public void setModule2(int module2) {
		this.module2 = module2;
	}

	public int getModule3() {
		return module3;
	}

	public void setModule3(int module3) {
		this.module3 = module3;
	}

	public int getModule4() {
		return module4;
	}

	public void setModule4(int module4) {
		this.module4 = module4;
	}

	public int getModule5() {
		return module5;
	}

	public void setModule5(int module5) {
		this.module5 = module5;
	}

	public int getModule6() {
		return module6;
	}

	public void setModule6(int module6) {
		this.module6 = module6;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
