/*
 * Base for JSON entities: subclasses fill themselves through toObject, and toJson serializes them
 * through JsonUtils.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

public abstract class EntityBase {
	abstract public boolean toObject(String jsonString);
	
	public String toJson()
	{
		return JsonUtils.toJson(this);
	}
}
