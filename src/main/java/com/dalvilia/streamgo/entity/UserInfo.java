/*
 * Summarises a user's bonus, level, money, credit score and rank-icon data, and toObject
 * overwrites every field from a parsed JSON instance.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

public class UserInfo extends EntityBase{

	/**
	 * Primitive fields with defaults (level starts at 1, the others at zero), so these getters
	 * never return null, unlike the boxed fields of User.
	 */
	private long bonus=0;
	private int level=1;
	private double money=0.0;
	private long score=0;
	
	private int rankIconCount;
	private int rankIconType;
	
	
	
	public long getBonus() {
		return bonus;
	}
	public int getLevel() {
		return level;
	}
	public double getMoney() {
		return money;
	}
	public int getRankIconCount() {
		return rankIconCount;
	}
	
	public int getRankIconType() {
		return rankIconType;
	}
	/**
	 * 获取信用积分
	 * */
	public long getScore() {
		return score;
	}
	
	public void setBonus(long bonus) {
		this.bonus = bonus;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setMoney(double money) {
		this.money = money;
	}
	public void setRankIconCount(int rankIconCount) {
		this.rankIconCount = rankIconCount;
	}
	
	public void setRankIconType(int rankIconType) {
		this.rankIconType = rankIconType;
	}
	/**
	 *设置信用积分
	 **/
	public void setScore(long score) {
		this.score = score;
	}
	
	@Override
	public boolean toObject(String json) {
		boolean result=false;
		// If fromJson returns null, the defaults or earlier values stay and false is returned;
		// otherwise all six fields are replaced.
		UserInfo info=JsonUtils.fromJson(json, UserInfo.class);
		if(info!=null){
			setBonus(info.getBonus());
			setLevel(info.getLevel());
			setMoney(info.getMoney());
			setScore(info.getScore());
			setRankIconCount(info.getRankIconCount());
			setRankIconType(info.getRankIconType());
			result=true;
		}
		return result;
	}
}
