/*
 * Holds one ranked statistic entry (type, user name, value, rank), filled from JSON by toObject
 * and shown by toString as a value whose format depends on the stat type.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

import java.util.Locale;

public class StatValue extends EntityBase{

	private byte statType;
	private String userName;
	private double userValue;
	private int rank;
	
	public int getRank() {
		return rank;
	}
	public byte getStatType() {
		return statType;
	}
	public String getUserName() {
		return userName;
	}
	public double getUserValue() {
		return userValue;
	}
	
	public void setRank(int rank) {
		this.rank = rank;
	}
	public void setStatType(byte statType) {
		this.statType = statType;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUserValue(double userValue) {
		this.userValue = userValue;
	}
	@Override
	public boolean toObject(String json) {
		boolean result=false;
		// Parses into a fresh instance and copies its four fields into this one. When fromJson
		// returns null, this object is left unchanged and false is returned.
		StatValue value=JsonUtils.fromJson(json, StatValue.class);
		if(value!=null){
			setUserName(value.getUserName());
			setUserValue(value.getUserValue());
			setStatType(value.getStatType());
			setRank(value.getRank());
			result=true;
		}
		return result;
	}
	
	@Override
	public String toString() {
		String userValue=null;
		String format="%.2f"; 
		// Types 1 and 4 give whole numbers, type 2 puts a fixed leading character before two
		// decimals, type 3 appends MB, and any other type keeps two decimals; for example, 1234.5
		// gives 1235, 1235MB or 1234.50.
		switch (getStatType()) {
		case 1:
		case 4:
			format="%.0f";
			break;
		case 2:
			format="\uffe5%.2f";
			break;
		case 3:
			format="%.0fMB";
			break;
		default:
			break;
		}
		userValue=String.format(Locale.CHINA, format, getUserValue());
		return userValue;
	}
}
