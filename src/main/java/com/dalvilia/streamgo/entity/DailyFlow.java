/*
 * Per-day flow record stamped, through DateUtil helpers, with a month, day, formatted day string
 * and mark for now or for a day offset from now. toObject copies all six fields from a parsed
 * instance through the setters, so the clamp in setFlow also applies to parsed data.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.DateUtil;
import com.dalvilia.streamgo.api.JsonUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DailyFlow extends EntityBase {
	private Long flow = 0L;
	private String chs = "";
	private Integer month;
	private Integer day;
	private String time;
	private Integer mark;

	public DailyFlow()
	{
		Date now = new Date();
		month = DateUtil.getMonth();
		day = DateUtil.getDayOfMonth();
		time = DateUtil.formatDay(now);
		mark = DateUtil.toUnixTime(now);
	}
	
	public DailyFlow(int offsetDays)
	{
		Date now = new Date();
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(now);
		// Calendar.add rolls across month and year ends, e.g. an offset of -1 on the first of a
		// month lands on the last day of the previous month.
		gc.add(Calendar.DAY_OF_MONTH, offsetDays);

		// Calendar.MONTH is zero-based, so January gives 0 and is stored as 1.
		month = gc.get(Calendar.MONTH) + 1;
		day = gc.get(Calendar.DAY_OF_MONTH);
		time = DateUtil.formatDay(gc.getTime());
		mark = DateUtil.toUnixTime(gc.getTime());
	}

	public String getChs() {
		return chs;
	}

	public Integer getDay() {
		return day;
	}

	public Long getFlow() {
		return flow;
	}

	public Integer getMark() {
		return mark;
	}

	public Integer getMonth() {
		return month;
	}

	public String getTime() {
		return time;
	}

	public void setChs(String chs) {
		this.chs = chs;
	}

	public void setDay(Integer day) {
		this.day = day;
	}

	public void setFlow(Long flow) {
		this.flow = flow;
		// Negative values become 0, e.g. -5 stores 0; a null argument throws NullPointerException
		// when unboxed for this comparison.
		if(this.flow < 0)
			this.flow = 0L;
	}

	public void setMark(Integer mark) {
		this.mark = mark;
	}

	public void setMonth(Integer month) {
		this.month = month;
	}

	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public boolean toObject(String jsonString) {
		DailyFlow inst = JsonUtils.fromJson(jsonString, DailyFlow.class);
		if(inst != null)
		{
			setDay(inst.getDay());
			setFlow(inst.getFlow());
			setMonth(inst.getMonth());
			setTime(inst.getTime());
			setMark(inst.getMark());
			setChs(inst.getChs());
			
			return true;
		}
		
		return false;
	}
}
