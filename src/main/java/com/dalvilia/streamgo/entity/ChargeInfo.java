/*
 * Charge record with a user id, a payment id and an amount, loaded from JSON by toObject, which
 * parses a separate instance and copies its fields across.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

public class ChargeInfo extends EntityBase {
	private int userId;
	private int payId;
	private double money;

	/**
	 * Transient and not copied by toObject, so a name set locally survives a reload from JSON.
	 */
	transient private String name;

	public double getMoney() {
		return money;
	}

	public String getName() {
		return name;
	}

	public int getPayId() {
		return payId;
	}

	public int getUserId() {
		return userId;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPayId(int payId) {
		this.payId = payId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public boolean toObject(String jsonString) {
		ChargeInfo inst = JsonUtils.fromJson(jsonString, ChargeInfo.class);
		// A null parse result changes nothing and returns false.
		if(inst != null)
		{
			setMoney(inst.getMoney());
			setUserId(inst.getUserId());
			setPayId(inst.getPayId());
			
			return true;
		}
		
		return false;
	}
}
