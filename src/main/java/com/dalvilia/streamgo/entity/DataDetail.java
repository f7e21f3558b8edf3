/*
 * One page of statistics entries of one stat type, with the total count and paging values page
 * (default 1) and pageCount (default 20). toObject parses a separate instance and copies all five
 * fields into this one.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class DataDetail extends EntityBase {
	private byte statType;
	private int total = 0;
	private List<DataItem> items = new ArrayList<DataItem>();
	private int page = 1;
	private int pageCount = 20;

	public List<DataItem> getItems() {
		return items;
	}

	public int getPage() {
		return page;
	}

	public int getPageCount() {
		return pageCount;
	}

	public byte getStatType() {
		return statType;
	}

	public int getTotal() {
		return total;
	}

	public void setItems(List<DataItem> items) {
		this.items = items;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setStatType(byte statType) {
		this.statType = statType;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	@Override
	public boolean toObject(String jsonString) {
		DataDetail inst = JsonUtils.fromJson(jsonString, DataDetail.class);
		// A null parse result returns false with this object unchanged.
		if(inst != null)
		{
			// The parsed list itself is taken over; its elements are not copied one by one.
			setItems(inst.getItems());
			setPage(inst.getPage());
			setPageCount(inst.getPageCount());
			setStatType(inst.getStatType());
			setTotal(inst.getTotal());
			
			return true;
		}
		
		return false;
	}
}
