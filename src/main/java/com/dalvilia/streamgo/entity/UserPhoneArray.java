/*
 * Wraps a list of UserPhone records so that the whole list can be loaded from one JSON object in a
 * single toObject call.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class UserPhoneArray extends EntityBase{

	private List<UserPhone> items=new ArrayList<UserPhone>();

	public List<UserPhone> getItems() {
		return items;
	}

	public void setItems(List<UserPhone> items) {
		this.items = items;
	}
	@Override
	public boolean toObject(String json) {
		boolean result=false;
		UserPhoneArray array=JsonUtils.fromJson(json, UserPhoneArray.class);
		if(array!=null){
			// Adopts the parsed instance's list object itself rather than a copy, so items becomes
			// null if the parsed one is null.
			setItems(array.getItems());
			result=true;
		}
		return result;
	}


}
