/*
 * Pairs a nickname with a Long value for one leaderboard row.
 */
package com.garretra.active.model;

/**
 * 排行榜中的一项：昵称和一个长整数（前几位是捞币数）
 */
public class UserAccount {
	private String nickname;
	/**
	 * A boxed Long, so it stays null until set, and unboxing it while null throws
	 * NullPointerException.
	 */
	private Long userId;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
