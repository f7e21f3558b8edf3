package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

/**
 * Login result holding the token, the user and the mobile details. The nested objects are taken as
 * they come from JSON.
 */
public class LoginCallback extends EntityBase {
	private String imei;
	private MobileInfo mobileInfo;
	private String token;
	private User userInfo;
	private Integer userId;

	/**
	 * @return the imei
	 */
	public String getImei() {
		return imei;
	}

	/**
	 * @return the mobileInfo
	 */
	public MobileInfo getMobileInfo() {
		return mobileInfo;
	}

	/**
	 * @return the token
	 */
	public String getToken() {
		return token;
	}

	/**
	 * @return the userId
	 */
	public Integer getUserId() {
		return userId;
	}

	/**
	 * @return the userInfo
	 */
	public User getUserInfo() {
		return userInfo;
	}

	/**
	 * @param imei
	 *            the imei to set
	 */
	public void setImei(String imei) {
		this.imei = imei;
	}

	/**
	 * @param mobileInfo
	 *            the mobileInfo to set
	 */
	public void setMobileInfo(MobileInfo mobileInfo) {
		this.mobileInfo = mobileInfo;
	}

	/**
	 * @param token
	 *            the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	/**
	 * @param userInfo
	 *            the userInfo to set
	 */
	public void setUserInfo(User userInfo) {
		this.userInfo = userInfo;
	}

	@Override
	public boolean toObject(String json) {
		// Copies fields from a freshly parsed instance. The nested User and MobileInfo references
		// are shared as-is, not rebuilt. On a null parse it returns false and this object is
		// unchanged.
		LoginCallback callback = JsonUtils.fromJson(json, LoginCallback.class);
		if (callback != null) {
			setImei(callback.getImei());
			setUserId(callback.getUserId());
			setToken(callback.getToken());
			setUserInfo(callback.getUserInfo());
			setMobileInfo(callback.getMobileInfo());
			return true;
		}
		return false;
	}
}
