/*
 * Holds four profile strings for an activity member, read and written through plain accessors.
 */
package com.garretra.common.vo;

/**
 * 会员的活动资料：性别、手机、真实姓名、身份证号
 */
public class MemberInfoVO {
	private String gender;
	/**
	 * Free text; NumberUtils.isPhoneNumberEasy accepts 6 to 15 digits with an optional leading +.
	 */
	private String phone;
	private String trueName;
	/**
	 * Stored as entered; IDCardValidate.isIDNumber checks such a value and
	 * StringUtils.hiddenIdCard masks it.
	 */
	private String idCard;

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getTrueName() {
		return trueName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
}
