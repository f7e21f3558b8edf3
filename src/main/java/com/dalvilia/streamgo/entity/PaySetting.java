/*
 * Holds two payment ratios parsed from JSON; a new instance starts with bonusRatio 0 and
 * scoreToMoneyRatio 0.01.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

public class PaySetting extends EntityBase {
	private double bonusRatio = 0.000;

	private double scoreToMoneyRatio = 0.01;

	/**
	 * @return the bonusRatio
	 */
	public double getBonusRatio() {
		return bonusRatio;
	}

	/**
	 * @return the scoreToMoneyRatio
	 */
	public double getScoreToMoneyRatio() {
		return scoreToMoneyRatio;
	}

	/**
	 * @param bonusRatio
	 *            the bonusRatio to set
	 */
	public void setBonusRatio(double bonusRatio) {
		this.bonusRatio = bonusRatio;
	}

	/**
	 * @param scoreToMoneyRatio
	 *            the scoreToMoneyRatio to set
	 */
	public void setScoreToMoneyRatio(double scoreToMoneyRatio) {
		this.scoreToMoneyRatio = scoreToMoneyRatio;
	}

	@Override
	public boolean toObject(String json) {
		PaySetting setting = JsonUtils.fromJson(json, PaySetting.class);
		// If parsing yields null, false is returned and the current values, including the
		// defaults, stay as they are.
		if (setting != null) {
			setBonusRatio(setting.getBonusRatio());
			// Both ratios are copied from the parsed object without range checks.
			setScoreToMoneyRatio(setting.getScoreToMoneyRatio());
			return true;
		}
		return false;
	}
}
