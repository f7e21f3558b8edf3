package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

/**
 * Goods entity; dayLimit, monthLimit, displayIndex and hotIndex start at 0 and bonusRatio at 0.05
 * until set or read from JSON.
 */
public class Goods extends EntityBase {

	private String name;
	private double price;
	private String remark;
	private String sn;

	private int dayLimit = 0;
	private int monthLimit = 0;

	private int carrier;
	private Integer id;
	private double bonusRatio = 0.05;

	private Integer displayIndex = 0;
	private Integer hotIndex = 0;

	/**
	 * @return the bonusRatio
	 */
	public double getBonusRatio() {
		return bonusRatio;
	}

	/**
	 * @return the carrier
	 */
	public int getCarrier() {
		return carrier;
	}

	/**
	 * @return the dayLimit
	 */
	public int getDayLimit() {
		return dayLimit;
	}

	/**
	 * @return the displayIndex
	 */
	public Integer getDisplayIndex() {
		return displayIndex;
	}

	/**
	 * @return the hotIndex
	 */
	public Integer getHotIndex() {
		return hotIndex;
	}

	public Integer getId() {
		return id;
	}

	/**
	 * @return the monthLimit
	 */
	public int getMonthLimit() {
		return monthLimit;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the price
	 */
	public double getPrice() {
		return price;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @return the sn
	 */
	public String getSn() {
		return sn;
	}

	/**
	 * Reads characters 4 to 9 of sn as an integer, but only when sn has at least 14 characters.
	 * For example, "ABCD000500WXYZ" gives 500. A shorter sn, or digits that do not parse, gives 0.
	 * A parse failure is printed, not thrown.
	 */
	public int getStream() {
		int iStream = 0;
		// sn must be non-null here, because length() is called without a check.
		if (sn.length() >= 14) {
			String sStream = sn.substring(4, 10);
			try {
				iStream = Integer.parseInt(sStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return iStream;
	}

	public void setBonusRatio(double bonusRatio) {
		this.bonusRatio = bonusRatio;
	}

	/**
	 * @param carrier
	 *            the carrier to set
	 */
	public void setCarrier(int carrier) {
		this.carrier = carrier;
	}

	/**
	 * @param dayLimit
	 *            the dayLimit to set
	 */
	public void setDayLimit(int dayLimit) {
		this.dayLimit = dayLimit;
	}

	/**
	 * @param displayIndex
	 *            the displayIndex to set
	 */
	public void setDisplayIndex(Integer displayIndex) {
		this.displayIndex = displayIndex;
	}

	/**
	 * @param hotIndex
	 *            the hotIndex to set
	 */
	public void setHotIndex(Integer hotIndex) {
		this.hotIndex = hotIndex;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * @param monthLimit
	 *            the monthLimit to set
	 */
	public void setMonthLimit(int monthLimit) {
		this.monthLimit = monthLimit;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param price
	 *            the price to set
	 */
	public void setPrice(double price) {
		this.price = price;
	}

	/**
	 * @param remark
	 *            the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @param sn
	 *            the sn to set
	 */
	public void setSn(String sn) {
		this.sn = sn;
	}

	@Override
	public boolean toObject(String json) {
		// Copies every field from a freshly parsed instance. On a null parse it returns false and
		// leaves this object unchanged. A field added to the class must also be copied here, or it
		// is lost.
		Goods goods = JsonUtils.fromJson(json, Goods.class);
		if (goods != null) {
			setName(goods.getName());
			setPrice(goods.getPrice());
			setRemark(goods.getRemark());
			setSn(goods.getSn());
			setDayLimit(goods.getDayLimit());
			setMonthLimit(goods.getMonthLimit());
			setCarrier(goods.getCarrier());
			setId(goods.getId());
			setBonusRatio(goods.getBonusRatio());
			setDisplayIndex(goods.getDisplayIndex());
			setHotIndex(goods.getHotIndex());
			return true;
		}
		return false;
	}
}
