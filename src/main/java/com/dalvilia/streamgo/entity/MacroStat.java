package com.dalvilia.streamgo.entity;

import com.dalvilia.streamgo.api.JsonUtils;

/**
 * Totals held as boxed Longs, so each can be null when absent from JSON.
 */
public class MacroStat extends EntityBase {
	private Long orders;
	private Long scores;
	private Long streams;

	/**
	 * @return the orders
	 */
	public Long getOrders() {
		return orders;
	}

	/**
	 * @return the scores
	 */
	public Long getScores() {
		return scores;
	}

	/**
	 * @return the streams
	 */
	public Long getStreams() {
		return streams;
	}

	/**
	 * @param orders
	 *            the orders to set
	 */
	public void setOrders(Long orders) {
		this.orders = orders;
	}

	/**
	 * @param scores
	 *            the scores to set
	 */
	public void setScores(Long scores) {
		this.scores = scores;
	}

	/**
	 * @param streams
	 *            the streams to set
	 */
	public void setStreams(Long streams) {
		this.streams = streams;
	}

	@Override
	public boolean toObject(String json) {
		// Copies the three totals from a parsed instance, null values included. It returns false,
		// changing nothing, when parsing fails.
		MacroStat stat = JsonUtils.fromJson(json, MacroStat.class);
		if (stat != null) {
			setOrders(stat.getOrders());
			setScores(stat.getScores());
			setStreams(stat.getStreams());
			return true;
		}
		return false;
	}
}
