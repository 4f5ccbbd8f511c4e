/*
 * One stored row: row id, metric id, timestamp and payload.
 */
package com.example.ubcsdk;

class MetricItem {
	public long metricId = 0;
	public byte[] data = null;
	public long timestamp = 0;
	public long rowId = -1;
}
