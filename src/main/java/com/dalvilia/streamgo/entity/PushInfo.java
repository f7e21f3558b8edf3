/*
 * Carries a numeric code and a remark, and refills both from JSON through a temporary instance.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

public class PushInfo extends EntityBase {
	/**
	 * code is 0 and remark is null until a setter or toObject assigns them.
	 */
	private int code;
	private String remark;

	public int getCode() {
		return code;
	}

	public String getRemark() {
		return remark;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public boolean toObject(String json) {
		// A null parse result leaves both fields unchanged and returns false.
		PushInfo inst = JsonUtils.fromJson(json, PushInfo.class);
		if (inst != null) {
			setCode(inst.getCode());
			setRemark(inst.getRemark());
			return true;
		}
		return false;
	}
}
