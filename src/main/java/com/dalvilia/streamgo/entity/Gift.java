package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

/**
 * Entity filled from JSON through toObject; giftType starts at 0 and name at an empty string until
 * set.
 */
public class Gift extends EntityBase {
	private int giftCount;
	private int giftType = 0;
	private String name = "";
	private int userId;

	/**
	 * @return the giftCount
	 */
	public int getGiftCount() {
		return giftCount;
	}

	/**
	 * @return the giftType
	 */
	public int getGiftType() {
		return giftType;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the userId
	 */
	public int getUserId() {
		return userId;
	}

	/**
	 * @param giftCount
	 *            the giftCount to set
	 */
	public void setGiftCount(int giftCount) {
		this.giftCount = giftCount;
	}

	/**
	 * @param giftType
	 *            the giftType to set
	 */
	public void setGiftType(int giftType) {
		this.giftType = giftType;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public boolean toObject(String json) {
		// Parses into a separate instance and copies its fields, so on a null parse this object
		// keeps its current values and false is returned.
		Gift gift = JsonUtils.fromJson(json, Gift.class);
		if (gift != null) {
			setGiftCount(gift.getGiftCount());
			setGiftType(gift.getGiftType());
			setUserId(gift.getUserId());
			setName(gift.getName());
			return true;
		}
		return false;
	}
}
