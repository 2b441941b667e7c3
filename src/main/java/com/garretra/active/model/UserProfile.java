package com.garretra.active.model;

/**
 * 消息列表的一条消息（沿用用户资料的字段）：email = 标题，address = 发送时间（毫秒数文本），
 * trueName = 消息 id，avatar = 状态（"0" 未读，"1" 已读）
 */
public class UserProfile {
	private String email;
	private String address;
	private String trueName;
	private String avatar;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTrueName() {
		return trueName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
