/*
 * Single statistics entry whose toString formats the change amount by stat type under
 * Locale.CHINA, and whose toObject copies four fields from a parsed instance.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

import java.util.Locale;

public class DataItem extends EntityBase {
	private Integer time;
	private Double change;
	private String remark;
	private byte statType;

	public Double getChange() {
		return change;
	}

	public String getRemark() {
		return remark;
	}

	public byte getStatType() {
		return statType;
	}

	public Integer getTime() {
		return time;
	}

	public void setChange(Double change) {
		this.change = change;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setStatType(byte statType) {
		this.statType = statType;
	}

	public void setTime(Integer time) {
		this.time = time;
	}

	@Override
	public boolean toObject(String jsonString) {
		DataItem inst = JsonUtils.fromJson(jsonString, DataItem.class);
		if(inst != null)
		{
			setChange(inst.getChange());
			setRemark(inst.getRemark());
			setTime(inst.getTime());
			setStatType(inst.getStatType());
			
			return true;
		}
		
		return false;
	}
	
	@Override
	public String toString()
	{
		String format = "%.2f";
		
		// Types 1 and 4 print whole numbers, 2 adds the yuan sign with two decimals, 3 appends MB,
		// and 0 or any other value keeps two decimals. Only values above zero get a plus, e.g.
		// type 3 with 12.0 gives +12MB, with 0 gives 0MB, and type 2 with 10.5 gives ￥+10.50.
		switch (getStatType()) {
		case 0:
			break;
		case 1:
			format = "%.0f";
			// A null change throws NullPointerException here on unboxing; type 0 and the default
			// branch never compare it.
			if (getChange() > 0)
				format = "+%.0f";
			break;
		case 2:		// 余额
			format = "￥%.2f";
			if (getChange() > 0)
				format = "￥+%.2f";

			break;
		case 3:
			format = "%.0fMB";
			if (getChange() > 0)
				format = "+%.0fMB";
				
			break;
		case 4:		// 积分
			format = "%.0f";
			if (getChange() > 0)
				format = "+%.0f";
			
			break;
		default:
			break;
		}

		return String.format(Locale.CHINA, format, getChange());
	}
}
