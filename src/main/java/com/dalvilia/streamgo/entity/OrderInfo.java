package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

/**
 * Order entity. The bonus and used amounts start at 0 and userId at 0 until set or read from JSON.
 */
public class OrderInfo extends EntityBase {

	private double bonusMoney = 0.0;
	private long bonusStream = 0;
	private int goodsId;
	private String goodsName;
	private double goodsPrice;
	private String goodsSn;
	private byte payId;
	private String phone;
	private double price;
	private double usedMoney = 0.0;
	private Integer usedScore = 0;
	private double usedScoreMoney = 0.0;
	private int userId = 0;

	/**
	 * @return the bonusMoney
	 */
	public double getBonusMoney() {
		return bonusMoney;
	}

	/**
	 * @return the bonusStream
	 */
	public long getBonusStream() {
		return bonusStream;
	}

	/**
	 * @return the goodsId
	 */
	public int getGoodsId() {
		return goodsId;
	}

	/**
	 * @return the goodsName
	 */
	public String getGoodsName() {
		return goodsName;
	}

	/**
	 * @return the goodsPrice
	 */
	public double getGoodsPrice() {
		return goodsPrice;
	}

	/**
	 * @return the goodsSn
	 */
	public String getGoodsSn() {
		return goodsSn;
	}

	/**
	 * @return the payId
	 */
	public byte getPayId() {
		return payId;
	}

	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * @return the price
	 */
	public double getPrice() {
		return price;
	}

	/**
	 * @return the usedMoney
	 */
	public double getUsedMoney() {
		return usedMoney;
	}

	/**
	 * @return the usedScore
	 */
	public Integer getUsedScore() {
		return usedScore;
	}

	/**
	 * @return the usedScoreMoney
	 */
	public double getUsedScoreMoney() {
		return usedScoreMoney;
	}

	/**
	 * @return the userId
	 */
	public int getUserId() {
		return userId;
	}

	/**
	 * Counts the order as paid only when price is exactly 0.0, a strict floating-point comparison.
	 * Any tiny remainder makes this false.
	 */
	public boolean isPayed() {
		return price == 0.0;
	}

	/**
	 * @param bonusMoney
	 *            the bonusMoney to set
	 */
	public void setBonusMoney(double bonusMoney) {
		this.bonusMoney = bonusMoney;
	}

	/**
	 * @param bonusStream
	 *            the bonusStream to set
	 */
	public void setBonusStream(long bonusStream) {
		this.bonusStream = bonusStream;
	}

	/**
	 * @param goodsId
	 *            the goodsId to set
	 */
	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	/**
	 * @param goodsName
	 *            the goodsName to set
	 */
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	/**
	 * @param goodsPrice
	 *            the goodsPrice to set
	 */
	public void setGoodsPrice(double goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	/**
	 * @param goodsSn
	 *            the goodsSn to set
	 */
	public void setGoodsSn(String goodsSn) {
		this.goodsSn = goodsSn;
	}

	/**
	 * @param payId
	 *            the payId to set
	 */
	public void setPayId(byte payId) {
		this.payId = payId;
	}

	/**
	 * @param phone
	 *            the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * @param price
	 *            the price to set
	 */
	public void setPrice(double price) {
		this.price = price;
	}

	/**
	 * @param usedMoney
	 *            the usedMoney to set
	 */
	public void setUsedMoney(double usedMoney) {
		this.usedMoney = usedMoney;
	}

	/**
	 * @param usedScore
	 *            the usedScore to set
	 */
	public void setUsedScore(Integer usedScore) {
		this.usedScore = usedScore;
	}

	/**
	 * @param usedScoreMoney
	 *            the usedScoreMoney to set
	 */
	public void setUsedScoreMoney(double usedScoreMoney) {
		this.usedScoreMoney = usedScoreMoney;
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
		// Copies every field from a freshly parsed instance. A field added to the class must be
		// added here too, or it is dropped. On a null parse it returns false and this object is
		// unchanged.
		OrderInfo info = JsonUtils.fromJson(json, OrderInfo.class);
		if (info != null) {
			setUserId(info.getUserId());
			setBonusStream(info.getBonusStream());
			setGoodsId(info.getGoodsId());
			setGoodsName(info.getGoodsName());
			setGoodsPrice(info.getGoodsPrice());
			setGoodsSn(info.getGoodsSn());
			setUsedMoney(info.getUsedMoney());
			setUsedScore(info.getUsedScore());
			setPhone(info.getPhone());
			setPayId(info.getPayId());
			setPrice(info.getPrice());
			setUsedScoreMoney(info.getUsedScoreMoney());
			setBonusMoney(info.getBonusMoney());
			return true;
		}
		return false;
	}
}
