package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

/**
 * Goods summary entity; money starts at 0 until set or read from JSON.
 */
public class GoodsInfo extends EntityBase {
	private String goodsName;
	private int time;
	private int typeId;
	private double money = 0;

	/**
	 * @return the goodsName
	 */
	public String getGoodsName() {
		return goodsName;
	}

	/**
	 * @return the money
	 */
	public double getMoney() {
		return money;
	}

	/**
	 * @return the time
	 */
	public int getTime() {
		return time;
	}

	/**
	 * @return the typeId
	 */
	public int getTypeId() {
		return typeId;
	}

	/**
	 * @param goodsName
	 *            the goodsName to set
	 */
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	/**
	 * @param money
	 *            the money to set
	 */
	public void setMoney(double money) {
		this.money = money;
	}

	/**
	 * @param time
	 *            the time to set
	 */
	public void setTime(int time) {
		this.time = time;
	}

	/**
	 * @param typeId
	 *            the typeId to set
	 */
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	@Override
	public boolean toObject(String json) {
		// Parses into a separate instance and copies its fields. On a null parse it returns false
		// and this object keeps its values.
		GoodsInfo info = JsonUtils.fromJson(json, GoodsInfo.class);
		if (info != null) {
			setGoodsName(info.getGoodsName());
			setTime(info.getTime());
			setTypeId(info.getTypeId());
			setMoney(info.getMoney());
			return true;
		}
		return false;
	}
}
