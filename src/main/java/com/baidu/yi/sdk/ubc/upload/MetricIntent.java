/*
 * Unpacks a metric id and its raw bytes from an Intent's "METRICID" and "METRICDATA" extras.
 */
package com.baidu.yi.sdk.ubc.upload;

import android.content.Intent;

public class MetricIntent {

    public long metricId;
    public byte[] metricData;

    /**
     * 解析intent
     * 
     * @param intent intent
     */
    public MetricIntent(Intent intent) {
        metricId = intent.getLongExtra("METRICID", 0L);
        // The id defaults to 0 when its extra is absent, and the byte array is null when its extra
        // is absent.
        metricData = intent.getByteArrayExtra("METRICDATA");
    }
}
