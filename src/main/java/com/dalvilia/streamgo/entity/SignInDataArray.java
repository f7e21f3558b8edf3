/*
 * Wraps a list of SignInData records so that a JSON object with an items array can be parsed
 * through toObject.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SignInDataArray extends EntityBase {
	/**
	 * Starts as an empty list, so getItems on a new instance is not null.
	 */
	private List<SignInData> items = new ArrayList<SignInData>();

	/**
	 * @return the items
	 */
	public List<SignInData> getItems() {
		return items;
	}

	/**
	 * @param items
	 *            the items to set
	 */
	public void setItems(List<SignInData> items) {
		this.items = items;
	}

	@Override
	public boolean toObject(String json) {
		SignInDataArray dataArray = JsonUtils.fromJson(json, SignInDataArray.class);
		if (dataArray != null) {
			// The parsed list reference is assigned as a whole.
			setItems(dataArray.getItems());
			return true;
		}
		return false;
	}
}
