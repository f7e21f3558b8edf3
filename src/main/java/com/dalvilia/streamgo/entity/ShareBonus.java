package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

/**
 * Share bonus with a title and a remark.
 */
public class ShareBonus extends EntityBase {
	private String remark;
	private String title;

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param remark
	 *            the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public boolean toObject(String json) {
		// Copies both fields from a parsed instance, or returns false unchanged.
		ShareBonus bonus = JsonUtils.fromJson(json, ShareBonus.class);
		if (bonus != null) {
			setRemark(bonus.getRemark());
			setTitle(bonus.getTitle());
			return true;
		}
		return false;
	}
}
