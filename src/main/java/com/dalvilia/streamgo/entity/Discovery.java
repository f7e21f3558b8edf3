/*
 * Web activity entry with titles, URL, owner, timestamps and a new flag, loaded from JSON by
 * toObject, which copies all thirteen fields from a parsed instance. Equality and hashing use the
 * id alone, so entries with the same id count as one in sets and maps, and two entries with null
 * ids are equal.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

/**
 * WEB显示活动类型，分配一个对象
 */
public class Discovery extends EntityBase {
	private String shareTitle;
	private byte newIn;
	private Long id;
	private Integer addTime;
	private String remark;
	private String title;
	private Byte typeId;
	private String url;
	private Integer userId;
	private Integer expireTime;		// 活动过期时间
	
	private String resource;
	private String name;
	private String timeFlag;
	
	public Integer getAddTime() {
		return addTime;
	}

	public Integer getExpireTime() {
		return expireTime;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public byte getNewIn() {
		return newIn;
	}
	
	public String getRemark() {
		return remark;
	}

	public String getResource() {
		return resource;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public String getTimeFlag() {
		return timeFlag;
	}

	public String getTitle() {
		return title;
	}

	public Byte getTypeId() {
		return typeId;
	}

	public String getUrl() {
		return url;
	}

	public Integer getUserId() {
		return userId;
	}

	/**
	 * True only when newIn is exactly 1; 0 or any other value reads as not new.
	 */
	public boolean isNew()
	{
		return this.newIn == 1;
	}
	
	public void setAddTime(Integer addTime) {
		this.addTime = addTime;
	}

	public void setExpireTime(Integer expireTime) {
		this.expireTime = expireTime;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNewIn(byte isNew) {
		this.newIn = isNew;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public void setTimeFlag(String timeFlag) {
		this.timeFlag = timeFlag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTypeId(Byte typeId) {
		this.typeId = typeId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	@Override
	public boolean equals(Object o) {
		// Any argument that is not a Discovery, including null, yields false.
		if (o instanceof Discovery) {
			Long otherId = ((Discovery) o).getId();
			// Ids are compared with equals rather than ==, so two distinct Long objects holding
			// the same value match.
			return getId() == null ? otherId == null : getId().equals(otherId);
		}
		
		return false;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: a null id hashes to 0, otherwise the Long hash, so equal ids
		// share a hash code.
		return getId() == null ? 0 : getId().hashCode();
	}
	
	@Override
	public boolean toObject(String jsonString) {
		Discovery inst = JsonUtils.fromJson(jsonString, Discovery.class);
		// A null parse result leaves every field unchanged and returns false.
		if(inst != null)
		{
			setAddTime(inst.getAddTime());
			setExpireTime(inst.getExpireTime());
			// Copying the id changes equals and hashCode, so an entry already held in a hash set
			// or map must be removed before toObject and added again after it.
			setId(inst.getId());
			setNewIn(inst.getNewIn());
			setRemark(inst.getRemark());
			setTimeFlag(inst.getTimeFlag());
			setTitle(inst.getTitle());
			setTypeId(inst.getTypeId());
			setUrl(inst.getUrl());
			setUserId(inst.getUserId());
			setResource(inst.getResource());
			setName(inst.getName());
			setShareTitle(inst.getShareTitle());
			
			return true;
		}
		
		return false;
	}
}
