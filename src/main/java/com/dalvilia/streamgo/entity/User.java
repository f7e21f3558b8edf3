/*
 * Carries a user's account data (balances, frozen amounts, score, bonus, card counts and
 * per-carrier ratios) and refreshes all of it from a JSON string through toObject. toObject parses
 * a second instance and copies every field across.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

public class User extends EntityBase{
		
		//用户编号
		private Integer id;
		//等级
		private Byte level;
		//手机号码
		private String phone;
		//账户余额
		private Double money;
		//冻结佣金：
		private Double frozenMoney;
		//信用积分：
		private Integer score;
		//冻结积分
		private Integer frozenScore;
		//返利流量
		private Long bonus;
		//冻结流量
		private Long frozenBonus;
		//集卡详情
		private Integer iconType;
		
		private Integer iconCount;
	
		//业务配置
		private Double mobileRatio;
		private Double unicomRatio;
		private Double telecomRatio;
		/**
		 * Starts at 0.01, but toObject replaces it with whatever value the parsed instance holds.
		 */
		private Double scoreRatio=0.01;
		
		public Long getBonus() {
			return bonus;
		}
		/**
		 * 冻结流量
		 * */
		public Long getFrozenBonus() {
			return frozenBonus;
		}
		public Double getFrozenMoney() {
			return frozenMoney;
		}
		/**
		 * 冻结积分
		 * */
		public Integer getFrozenScore() {
			return frozenScore;
		}
		public Integer getIconCount() {
			return iconCount;
		}
		public Integer getIconType() {
			return iconType;
		}
		public Integer getId() {
			return id;
		}
		public Byte getLevel() {
			return level;
		}
		
		public Double getMobileRatio() {
			return mobileRatio;
		}
		public Double getMoney() {
			return money;
		}
		public String getPhone() {
			return phone;
		}
		public Integer getScore() {
			return score;
		}
		public Double getScoreRatio() {
			return scoreRatio;
		}
		public Double getTelecomRatio() {
			return telecomRatio;
		}
		public Double getUnicomRatio() {
			return unicomRatio;
		}
		public void setBonus(Long bonus) {
			this.bonus = bonus;
		}
		/**
		 * 冻结流量
		 * */
		public void setFrozenBonus(Long frozenBonus) {
			this.frozenBonus = frozenBonus;
		}
		public void setFrozenMoney(Double frozenMoney) {
			this.frozenMoney = frozenMoney;
		}
		/**
		 * 冻结积分
		 * */
		public void setFrozenScore(Integer frozenScore) {
			this.frozenScore = frozenScore;
		}
		public void setIconCount(Integer iconCount) {
			this.iconCount = iconCount;
		}
		public void setIconType(Integer iconType) {
			this.iconType = iconType;
		}
		public void setId(Integer id) {
			this.id = id;
		}
		public void setLevel(Byte level) {
			this.level = level;
		}
		public void setMobileRatio(Double mobileRatio) {
			this.mobileRatio = mobileRatio;
		}
		public void setMoney(Double money) {
			this.money = money;
		}
		public void setPhone(String phone) {
			this.phone = phone;
		}
		public void setScore(Integer score) {
			this.score = score;
		}
		
		public void setScoreRatio(Double scoreRatio) {
			this.scoreRatio = scoreRatio;
		}
		public void setTelecomRatio(Double telecomRatio) {
			this.telecomRatio = telecomRatio;
		}
		public void setUnicomRatio(Double unicomRatio) {
			this.unicomRatio = unicomRatio;
		}


		@Override
		public boolean toObject(String json) {
			boolean result=false;
			// getClass() makes the parser build the runtime class, so a subclass calling this is
			// parsed as that subclass; the result is still read only through User's getters.
			User user=JsonUtils.fromJson(json, getClass());
			// On a null parse nothing changes and false is returned. Otherwise all fifteen fields
			// are copied, and null values overwrite current ones because the fields use boxed
			// types.
			if(user!=null){
				setFrozenMoney(user.getFrozenMoney());
				setId(user.getId());
				setLevel(user.getLevel());
				setMoney(user.getMoney());
				setPhone(user.getPhone());
				setScore(user.getScore());
				setFrozenBonus(user.getFrozenBonus());
				setFrozenScore(user.getFrozenScore());
				setBonus(user.getBonus());
				setIconCount(user.getIconCount());
				setIconType(user.getIconType());
				setMobileRatio(user.getMobileRatio());
				setUnicomRatio(user.getUnicomRatio());
				setTelecomRatio(user.getTelecomRatio());
				setScoreRatio(user.getScoreRatio());
				result=true;
			}
			return result;
		}
	
}
