/*
 * Describes an app release: its version string, its change-log lines and whether updating is
 * mandatory. toObject loads all three from JSON.
 */
package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class Version extends EntityBase{

	private String version;
	private List<String> logs=new ArrayList<String>();
	private boolean mustUpdate=false;

	public List<String> getLogs() {
		return logs;
	}

	public String getVersion() {
		return version;
	}

	public boolean isMustUpdate() {
		return mustUpdate;
	}

	public void setLogs(List<String> logs) {
		this.logs = logs;
	}

	public void setMustUpdate(boolean mustUpdate) {
		this.mustUpdate = mustUpdate;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public boolean toObject(String json) {
		boolean result=false;
		// Parses as the runtime class and copies the three fields, taking the logs list by
		// reference; a null parse returns false with nothing changed.
		Version version=JsonUtils.fromJson(json, getClass());
		if(version!=null){
			setVersion(version.getVersion());
			setLogs(version.getLogs());
			setMustUpdate(version.isMustUpdate());
			result=true;
		}
		return result;
	}
}
