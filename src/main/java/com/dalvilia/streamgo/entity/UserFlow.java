/*
 * Records one user's flow amount for a single day, split into year, month and day, and loads these
 * fields from JSON via toObject.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

public class UserFlow extends EntityBase{

	private Integer userId;
	private Integer year;
	private Byte month;
	private Byte day;
	private Double flow;

	public Byte getDay() {
		return day;
	}
	public Double getFlow() {
		return flow;
	}
	public Byte getMonth() {
		return month;
	}
	public Integer getUserId() {
		return userId;
	}
	public Integer getYear() {
		return year;
	}
	public void setDay(Byte day) {
		this.day = day;
	}
	public void setFlow(Double flow) {
		this.flow = flow;
	}
	public void setMonth(Byte month) {
		this.month = month;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	public void setYear(Integer year) {
		this.year = year;
	}

	@Override
	public boolean toObject(String json) {
		boolean result=false;
		// Copies all five fields from the parsed instance, nulls included; a null parse leaves
		// this object as it was and returns false.
		UserFlow flow=JsonUtils.fromJson(json, UserFlow.class);
		if(flow!=null){
			setDay(flow.getDay());
			setFlow(flow.getFlow());
			setMonth(flow.getMonth());
			setUserId(flow.getUserId());
			setYear(flow.getYear());
			result=true;
		}
		return result;
	}
}
