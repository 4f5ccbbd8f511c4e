/*
 * Callback for the outcome of one location request: a location or a failure.
 */
package com.baidu.mms.location;

import android.location.Location;

public interface LocationResultListener {
    void onLocationReceived(Location location);
    void onLocationFailed();
}
