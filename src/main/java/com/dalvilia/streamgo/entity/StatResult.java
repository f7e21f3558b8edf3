package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics result with the caller's own value and a ranked list; the list starts empty.
 */
public class StatResult extends EntityBase {
	private StatValue mine;
	private List<StatValue> topTen = new ArrayList<StatValue>();

	/**
	 * @return the mine
	 */
	public StatValue getMine() {
		return mine;
	}

	/**
	 * @return the topTen
	 */
	public List<StatValue> getTopTen() {
		return topTen;
	}

	/**
	 * @param mine
	 *            the mine to set
	 */
	public void setMine(StatValue mine) {
		this.mine = mine;
	}

	/**
	 * @param topTen
	 *            the topTen to set
	 */
	public void setTopTen(List<StatValue> topTen) {
		this.topTen = topTen;
	}

	@Override
	public boolean toObject(String json) {
		// Replaces mine and topTen with the parsed values, which may be null. It returns false
		// when parsing fails.
		StatResult result = JsonUtils.fromJson(json, StatResult.class);
		if (result != null) {
			setMine(result.getMine());
			setTopTen(result.getTopTen());
			return true;
		}
		return false;
	}
}
