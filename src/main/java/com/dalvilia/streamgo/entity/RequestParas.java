/*
 * Carries a token and a user id, and refills both from JSON through a temporary RequestParas.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

public class RequestParas extends EntityBase {
	private String token;
	/**
	 * Boxed Integer, so the id can be null, as it is until set, rather than defaulting to 0.
	 */
	private Integer userId;

	public String getToken() {
		return token;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	@Override
	public boolean toObject(String json) {
		// On a null parse result nothing is copied and false is returned.
		RequestParas inst = JsonUtils.fromJson(json, RequestParas.class);
		if (inst != null) {
			setToken(inst.getToken());
			setUserId(inst.getUserId());
			return true;
		}
		return false;
	}
}
