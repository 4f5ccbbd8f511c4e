/*
 * Holds one profile: a map of metrics keyed by id, a flow threshold and an enabled flag.
 * getCapacity and clear are synchronized on the instance, so a capacity lookup does not interleave
 * with clearing the map.
 */
package com.baidu.yi.sdk.ubc.profile;

import com.baidu.yi.sdk.ubc.upload.Metric;
import com.baidu.yi.sdk.ubc.util.Logger;

import java.util.HashMap;

/**
 * <p>
 * This class is designed to be a data wrapper for profile contents.
 * </p>
 * 
 */
public class Profile {

	private static final String TAG = Profile.class.getSimpleName();

	private int flowThreshold = 1024;

	/**
	 * The maximum count of items can be persisted in local database.
	 */
	private static final int MAXIMUM_DB_CAPACITY = 1000;

	private HashMap<Long, Metric> metrics = null;
	
	private boolean enabled;

	public Profile() {
		metrics = new HashMap<Long, Metric>();
		enabled = true;
	}
	
	public int getFlowThreshold() {
		return flowThreshold;
	}

	/**
	 * Returns the metric's maxItem capped at MAXIMUM_DB_CAPACITY, e.g. 5000 gives 1000 and 200
	 * gives 200. An unknown or already cleared id also gives 1000.
	 */
	public synchronized int getCapacity(final long metricId) {
		final Metric metric = metrics.get(metricId);
		int m = MAXIMUM_DB_CAPACITY;
		if (metric == null) {
			Logger.error(TAG, "metric is cleared.");
		} else {
			m = metric.maxItem;
			if (m > MAXIMUM_DB_CAPACITY) {
				m = MAXIMUM_DB_CAPACITY;
			}
			Logger.debug(TAG, "capacity of id(" + metricId + ") is " + m);
		}
		return m;
	}

	public void setFlowThreshold(int mft) {
		flowThreshold = mft;
	}

	/**
	 * Keyed by e.id, so a second metric with the same id replaces the first.
	 */
	public void addMetric(Metric e) {
		metrics.put(e.id, e);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public HashMap<Long, Metric> getMetrics() {
		return metrics;
	}

	public synchronized void clear() {
		if (metrics != null) {
			metrics.clear();
		}
	}

	public boolean isEnabled() {
		return enabled;
	}
}
