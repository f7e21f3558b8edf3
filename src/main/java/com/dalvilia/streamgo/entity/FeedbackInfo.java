/*
 * Feedback message with user id and phone; toObject parses with the runtime class and copies the
 * three fields into this object.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

public class FeedbackInfo extends EntityBase {
	private Integer userId;
	/**
	 * Starts as an empty string rather than null, so an unset message reads as empty.
	 */
	private String feedback = "";
	private String phone;
	
	public String getFeedback() {
		return feedback;
	}

	public String getPhone() {
		return phone;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	@Override
	public boolean toObject(String jsonString) {
		FeedbackInfo inst = JsonUtils.fromJson(jsonString, getClass());
		// A null parse result returns false and changes nothing.
		if(inst != null)
		{
			setUserId(inst.getUserId());
			setFeedback(inst.getFeedback());
			setPhone(inst.getPhone());
			
			return true;
		}
		
		return false;
	}

}
