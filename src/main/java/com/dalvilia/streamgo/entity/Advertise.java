/*
 * Advertisement record with an image URL, a jump type and an activity value. toObject parses the
 * JSON into a separate instance and copies these three fields into this one.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

/**
 * 广告
 */
public class Advertise extends EntityBase {
	private String url;	// 图片URL
	private int typeId;	// 0：页面跳转  1：网页跳转
	private String activity;
	
	public String getActivity() {
		return activity;
	}

	public int getTypeId() {
		return typeId;
	}

	public String getUrl() {
		return url;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public boolean toObject(String jsonString) {
		Advertise inst = JsonUtils.fromJson(jsonString, Advertise.class);
		// A null parse result returns false and leaves every field of this object unchanged.
		if(inst != null)
		{
			setActivity(inst.getActivity());
			setTypeId(inst.getTypeId());
			setUrl(inst.getUrl());
			return true;
		}
		
		return false;
	}
}
