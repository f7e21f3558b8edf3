package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

/**
 * Statistics request. userId is boxed and may be null; statMonth and statType default to false and
 * 0.
 */
public class StatPara extends EntityBase {
	private boolean statMonth;
	private byte statType;
	private Integer userId;

	/**
	 * @return the statType
	 */
	public byte getStatType() {
		return statType;
	}

	/**
	 * @return the userId
	 */
	public Integer getUserId() {
		return userId;
	}

	/**
	 * @return the statMonth
	 */
	public boolean isStatMonth() {
		return statMonth;
	}

	/**
	 * @param statMonth
	 *            the statMonth to set
	 */
	public void setStatMonth(boolean statMonth) {
		this.statMonth = statMonth;
	}

	/**
	 * @param statType
	 *            the statType to set
	 */
	public void setStatType(byte statType) {
		this.statType = statType;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	@Override
	public boolean toObject(String json) {
		// Copies the three parameters from a parsed instance, or returns false unchanged.
		StatPara para = JsonUtils.fromJson(json, StatPara.class);
		if (para != null) {
			setStatMonth(para.isStatMonth());
			setStatType(para.getStatType());
			setUserId(para.getUserId());
			return true;
		}
		return false;
	}
}
