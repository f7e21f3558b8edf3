package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.JsonUtils;

/**
 * Registration data. osType is a boxed Byte and may be null.
 */
public class RegInfo extends EntityBase {
	private String brand;
	private String deviceToken;
	private String imei;
	private Byte osType;
	private String password;
	private String phone;
	private String token;
	private String version;

	/**
	 * @return the brand
	 */
	public String getBrand() {
		return brand;
	}

	/**
	 * @return the deviceToken
	 */
	public String getDeviceToken() {
		return deviceToken;
	}

	/**
	 * @return the imei
	 */
	public String getImei() {
		return imei;
	}

	/**
	 * @return the osType
	 */
	public Byte getOsType() {
		return osType;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * @return the token
	 */
	public String getToken() {
		return token;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param brand
	 *            the brand to set
	 */
	public void setBrand(String brand) {
		this.brand = brand;
	}

	/**
	 * @param deviceToken
	 *            the deviceToken to set
	 */
	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	/**
	 * @param imei
	 *            the imei to set
	 */
	public void setImei(String imei) {
		this.imei = imei;
	}

	/**
	 * @param osType
	 *            the osType to set
	 */
	public void setOsType(Byte osType) {
		this.osType = osType;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		// The field stores the result of AppUtil.hashString rather than the given text, so
		// getPassword never returns what was passed in.
		this.password = AppUtil.hashString(password);
	}

	/**
	 * @param phone
	 *            the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * @param token
	 *            the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public boolean toObject(String json) {
		// Every value goes through its setter, so the password is passed to setPassword and
		// handled by hashString as above. It returns false and changes nothing on a null parse.
		RegInfo info = JsonUtils.fromJson(json, RegInfo.class);
		if (info != null) {
			setImei(info.getImei());
			setPassword(info.getPassword());
			setPhone(info.getPhone());
			setToken(info.getToken());
			setVersion(info.getVersion());
			setBrand(info.getBrand());
			setDeviceToken(info.getDeviceToken());
			setOsType(info.getOsType());
			return true;
		}
		return false;
	}

}
