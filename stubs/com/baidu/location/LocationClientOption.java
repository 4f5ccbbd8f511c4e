// Stand-in for the location SDK (com.baidu.location): request options. Only GPS, scan span and the
// cache switch matter to the stand-in LocationClient.
package com.baidu.location;

public class LocationClientOption {
    boolean mOpenGps;
    int mScanSpan;
    boolean mDisableCache;

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public void disableCache(boolean disable) {
        mDisableCache = disable;
    }

    /**
     * These four setters drop their value here; the SDK's option keeps it.
     */
    public void setPoiNumber(int number) {
    }

    public void setPoiDistance(float distance) {
    }

    public void setPriority(int priority) {
    }

    public void setProdName(String name) {
    }
}
