package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

/**
 * Sign-in record; all fields are primitive ints, so a value missing from JSON becomes 0.
 */
public class SignInData extends EntityBase {
	private int bonus;
	private int day;
	private int month;
	private int payPoints;
	private int rankPoints;

	/**
	 * @return the bonus
	 */
	public int getBonus() {
		return bonus;
	}

	/**
	 * @return the day
	 */
	public int getDay() {
		return day;
	}

	/**
	 * @return the month
	 */
	public int getMonth() {
		return month;
	}

	/**
	 * @return the payPoints
	 */
	public int getPayPoints() {
		return payPoints;
	}

	/**
	 * @return the rankPoints
	 */
	public int getRankPoints() {
		return rankPoints;
	}

	/**
	 * @param bonus
	 *            the bonus to set
	 */
	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	/**
	 * @param day
	 *            the day to set
	 */
	public void setDay(int day) {
		this.day = day;
	}

	/**
	 * @param month
	 *            the month to set
	 */
	public void setMonth(int month) {
		this.month = month;
	}

	/**
	 * @param payPoints
	 *            the payPoints to set
	 */
	public void setPayPoints(int payPoints) {
		this.payPoints = payPoints;
	}

	/**
	 * @param rankPoints
	 *            the rankPoints to set
	 */
	public void setRankPoints(int rankPoints) {
		this.rankPoints = rankPoints;
	}

	@Override
	public boolean toObject(String json) {
		// Copies all five values from a parsed instance. It returns false and keeps the current
		// values when parsing yields null.
		SignInData data = JsonUtils.fromJson(json, SignInData.class);
		if (data != null) {
			setBonus(data.getBonus());
			setDay(data.getDay());
			setMonth(data.getMonth());
			setPayPoints(data.getPayPoints());
			setRankPoints(data.getRankPoints());
			return true;
		}
		return false;
	}
}
