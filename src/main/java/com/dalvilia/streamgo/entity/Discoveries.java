/*
 * Holds one page of Discovery items with its page number, page size and total count. toObject
 * parses the JSON into a temporary instance and copies its four fields into this one.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class Discoveries extends EntityBase {
	/**
	 * Defaults of total 0, an empty list, page 1 and size 20 stay in place until a setter or a
	 * successful toObject replaces them.
	 */
	private int total = 0;
	private List<Discovery> items = new ArrayList<Discovery>();
	private int page = 1;
	private int pageCount = 20;

	public List<Discovery> getItems() {
		return items;
	}

	public int getPage() {
		return page;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getTotal() {
		return total;
	}

	public void setItems(List<Discovery> items) {
		this.items = items;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	@Override
	public boolean toObject(String jsonString) {
		// When fromJson returns null, every field keeps its old value and false is returned.
		// Otherwise all four fields are overwritten, so any caller holding this object sees the
		// new page.
		Discoveries inst = JsonUtils.fromJson(jsonString, Discoveries.class);
		if (inst != null) {
			setItems(inst.getItems());
			setPage(inst.getPage());
			setPageCount(inst.getPageCount());
			setTotal(inst.getTotal());
			return true;
		}
		return false;
	}
}
