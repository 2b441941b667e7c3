package com.garretra.active.model;

/**
 * 中奖信息：district = 用户id, street = 身份证号, province = 奖品, city = 描述, zipCode = 期数
 */
public class AddressInfo {
	private String district;
	private String street;
	private String province;
	private String city;
	private String zipCode;

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
