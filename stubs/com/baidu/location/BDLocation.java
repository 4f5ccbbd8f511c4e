// Stand-in for the location SDK (com.baidu.location): one fix. Like the SDK, a failed request gives
// Double.MIN_VALUE as latitude and longitude.
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final double mLatitude;
    private final double mLongitude;
    private final float mRadius;

    BDLocation(Location location) {
        mLatitude = location == null ? Double.MIN_VALUE : location.getLatitude();
        mLongitude = location == null ? Double.MIN_VALUE : location.getLongitude();
        mRadius = location == null ? 0f : location.getAccuracy();
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getRadius() {
        return mRadius;
    }
}
