/*
 * Receives GPS fixes for LocationManagerWrapper and treats the first fix as final. It cancels the
 * timeout, removes GPS and, if enabled, network updates, then reports the location to the result
 * listener. Provider status callbacks do nothing.
 */
package com.baidu.mms.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

class GpsLocationListener implements LocationListener {
	
	final LocationManagerWrapper manager;

	GpsLocationListener(LocationManagerWrapper manager){
	    this.manager = manager;
	}
	
    @Override
    public void onLocationChanged(Location location) {
    	// The timer is cancelled first so LocationTimeoutTask does not also report a result.
    	manager.timeoutTimer.cancel();
    	manager.locationManager.removeUpdates(manager.gpsListener);
    	
    	if (manager.networkEnabled){
    		manager.locationManager.removeUpdates(manager.networkListener);	
    	}
    	
    	Log.v("LocationManagerWrapper", "GPS locate successful.");
    	manager.listener.onLocationReceived(location);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
