/*
 * Saves one fixed test record, metric id 1031 built from the current time in seconds and constant
 * fields, into the metric store; insertTestMetric returns true unconditionally.
 */
package com.example.ubcsdk;

import android.content.Context;

import com.baidu.yi.sdk.ubc.PayloadWriter;
import com.baidu.yi.sdk.ubc.database.MetricStore;

import java.util.HashMap;

public class SingleMetricInserter {

	private final static String TAG = SingleMetricInserter.class.getSimpleName();
	private Context context = null;
	private MetricStore database = null;
	private HashMap<Long, String> names = null;
	private HashMap<Long, String[]> params = null;
	
	public SingleMetricInserter(Context context) {
		this.context = context;
		database = MetricStore.getInstance(context);
		names = new HashMap<Long, String>();
		params = new HashMap<Long, String[]>();
	}

	public boolean insertTestMetric() {
	    PayloadWriter pw = new PayloadWriter(1031, (int)(System.currentTimeMillis() / 1000), "111", "test:com.tordarex.test", (short)1);
		// The store timestamp is in milliseconds, while the payload carries seconds.
		database.saveMetric(1031, System.currentTimeMillis(), pw.toByteArray(), 1000);
		return true;
	}

}
