/*
 * Receives network fixes for LocationManagerWrapper. While GPS is also enabled it only stores the
 * latest fix for LocationTimeoutTask. Otherwise the first fix ends the request, as a GPS fix
 * would.
 */
package com.baidu.mms.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

class NetworkLocationListener implements LocationListener {
    private Location lastLocation;
    final LocationManagerWrapper manager;
    
    NetworkLocationListener(LocationManagerWrapper manager){
        this.manager = manager;
    }
    
    public Location getLastLocation(){
        return lastLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each new fix replaces the stored one, so the timeout task sees the most recent.
        if (manager.gpsEnabled){
            //  If GPS is enabled, wait for it and save the result.
        	lastLocation = location;
        }
        else{
        	// The timer is cancelled first so the timeout task does not report a second result.
        	manager.timeoutTimer.cancel();
    		manager.locationManager.removeUpdates(manager.networkListener);
    		Log.v("LocationManagerWrapper", "Network locate successful.");
        	manager.listener.onLocationReceived(location);
        }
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
