/*
 * Carries today's score total and six per-module scores as plain ints, each set through its own
 * setter.
 */
package com.garretra.active.model;

/**
 * 今日捞币：合计和六个栏目各自的捞币
 */
public class ScoreRecord {
	/**
	 * Set only through setTotal; nothing here adds up the module fields into it, so it can
	 * disagree with their sum.
	 */
	private int total;
	/**
	 * module1 through module6 are ints, so a value that was never set reads as 0.
	 */
	private int module1;
	private int module2;
	private int module3;
	private int module4;
	private int module5;
	private int module6;

	public void setTotal(int total) {
		this.total = total;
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
}
