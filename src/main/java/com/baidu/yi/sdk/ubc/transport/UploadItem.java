package com.baidu.yi.sdk.ubc.transport;

/**
 * One stored record loaded for upload.
 */
class UploadItem {

    /**
     * ID of the record in the database
     */
    public long id = -1;
    public long metricId;
    public long timestamp;
    /**
     * Stays -1 when the metric is not in the profile.
     */
    public int priority = -1;
    public byte[] data;
}
