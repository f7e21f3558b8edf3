/*
 * Links a phone number to a user id together with province and carrier codes, and fills itself
 * from JSON through toObject.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

public class UserPhone extends EntityBase {

	private String phone;
	private Integer province;
	private Integer carrier;
	private Integer userId;

	public Integer getCarrier() {
		return carrier;
	}

	public String getPhone() {
		return phone;
	}

	public Integer getProvince() {
		return province;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setCarrier(Integer carrier) {
		this.carrier = carrier;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProvince(Integer province) {
		this.province = province;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	@Override
	public boolean toObject(String json) {
		boolean result = false;
		// The local named phone is the parsed UserPhone, not the phone string. Its four fields are
		// copied in, nulls included, and false means fromJson returned null.
		UserPhone phone = JsonUtils.fromJson(json, UserPhone.class);
		if (phone != null) {
			setCarrier(phone.getCarrier());
			setPhone(phone.getPhone());
			setProvince(phone.getProvince());
			setUserId(phone.getUserId());
			result = true;
		}
		return result;
	}

}
