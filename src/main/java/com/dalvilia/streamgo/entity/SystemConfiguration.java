/*
 * Keeps configuration values in a string-keyed map and replaces that map from JSON.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class SystemConfiguration extends EntityBase {
	/**
	 * Starts as an empty map, so getConfiguration returns non-null until setConfiguration passes
	 * something else.
	 */
	private Map<String, Object> configuration = new HashMap<String, Object>();

	public Map<String, Object> getConfiguration() {
		return configuration;
	}

	public void setConfiguration(Map<String, Object> configuration) {
		this.configuration = configuration;
	}

	@Override
	public boolean toObject(String json) {
		SystemConfiguration inst = JsonUtils.fromJson(json, SystemConfiguration.class);
		// A parse that yields no map counts as failure too, so toObject never stores a null map
		// and the current one stays.
		if (inst != null && inst.getConfiguration() != null) {
			setConfiguration(inst.getConfiguration());
			return true;
		}
		return false;
	}
}
