package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

/**
 * Mobile details; all numeric fields are boxed and stay null when absent from JSON.
 */
public class MobileInfo extends EntityBase {
	private String areaCode;
	private Integer mobileNum;
	private Integer mobileType;
	private Integer provinceId;

	/**
	 * @return the areaCode
	 */
	public String getAreaCode() {
		return areaCode;
	}

	/**
	 * @return the mobileNum
	 */
	public Integer getMobileNum() {
		return mobileNum;
	}

	/**
	 * @return the mobileType
	 */
	public Integer getMobileType() {
		return mobileType;
	}

	/**
	 * @return the provinceId
	 */
	public Integer getProvinceId() {
		return provinceId;
	}

	/**
	 * @param areaCode
	 *            the areaCode to set
	 */
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * @param mobileNum
	 *            the mobileNum to set
	 */
	public void setMobileNum(Integer mobileNum) {
		this.mobileNum = mobileNum;
	}

	/**
	 * @param mobileType
	 *            the mobileType to set
	 */
	public void setMobileType(Integer mobileType) {
		this.mobileType = mobileType;
	}

	/**
	 * @param provinceId
	 *            the provinceId to set
	 */
	public void setProvinceId(Integer provinceId) {
		this.provinceId = provinceId;
	}

	@Override
	public boolean toObject(String json) {
		// Copies all four fields, nulls included, from a freshly parsed instance. It returns false
		// and changes nothing when the parse yields null.
		MobileInfo info = JsonUtils.fromJson(json, MobileInfo.class);
		if (info != null) {
			setAreaCode(info.getAreaCode());
			setMobileNum(info.getMobileNum());
			setMobileType(info.getMobileType());
			setProvinceId(info.getProvinceId());
			return true;
		}
		return false;
	}
}
