/*
 * Holds a user's total for the current period and current rank, both as strings, through plain
 * getters and setters.
 */
package com.garretra.active.model;

/**
 * 用户本期捞币与排名
 */
public class RankInfo {
	// 本期累计捞币 (uScore)
	private String total;
	// 当前排行 (uRank)
	private String rank;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}
}
