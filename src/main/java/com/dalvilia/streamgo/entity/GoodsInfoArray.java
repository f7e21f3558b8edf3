/*
 * Holds one page of GoodsInfo records with paging numbers. toObject refills it from JSON by
 * parsing into a temporary GoodsInfoArray and copying each field into this instance.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoArray extends EntityBase {
	/**
	 * These starting values (0 total, empty list, page 1, size 20) apply until a setter or
	 * toObject changes them.
	 */
	private int total = 0;
	private List<GoodsInfo> items = new ArrayList<GoodsInfo>();
	private int page = 1;
	private int pageCount = 20;

	public List<GoodsInfo> getItems() {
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

	public void setItems(List<GoodsInfo> items) {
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
		// Copies the fields rather than replacing the object, so references to this instance stay
		// valid. A null parse returns false and leaves every field as it was.
		GoodsInfoArray inst = JsonUtils.fromJson(jsonString, GoodsInfoArray.class);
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
