/*
 * Holds a parsed server reply, made of a numeric state, a message and an object payload kept as a
 * string, and fills these from JSON through toObject.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.JsonUtils;

public class HttpReply extends EntityBase {
	private String message;
	private String obj;
	private int state = 0;

	public String getMessage() {
		return message;
	}

	public String getObj() {
		return obj;
	}

	public int getState() {
		return state;
	}

	/**
	 * Only state 1 counts as success, so the default 0 and any other value do not.
	 */
	public boolean isSuccess() {
		return (1 == getState());
	}

	public void setMessage(String value) {
		message = value;
		// Any value that AppUtil.isEmpty flags is stored as an empty string instead.
		if (AppUtil.isEmpty(value)) {
			message = "";
		}
	}

	public void setObj(String value) {
		obj = value;
		if (AppUtil.isEmpty(value)) {
			obj = "";
		}
	}

	public void setState(int value) {
		state = value;
	}

	@Override
	public boolean toObject(String json) {
		HttpReply reply = JsonUtils.fromJson(json, HttpReply.class);
		if (reply != null) {
			// Copying through the setters applies the same empty-string rule to parsed values.
			setMessage(reply.getMessage());
			setObj(reply.getObj());
			setState(reply.getState());
			return true;
		}
		return false;
	}
}
