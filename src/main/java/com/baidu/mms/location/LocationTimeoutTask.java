/*
 * Runs when LocationManagerWrapper's timeout expires before a final fix. It reports a network fix
 * saved by NetworkLocationListener if one exists. Otherwise, if allowed, it stops updates and
 * reports the newer of the providers' last known locations, or failure if there is none. It runs
 * on the Timer thread, so listener callbacks run there too.
 */
package com.baidu.mms.location;

import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import java.util.TimerTask;

class LocationTimeoutTask extends TimerTask {
	
	final LocationManagerWrapper manager;
	private boolean useLastKnownLocation;
	
	public LocationTimeoutTask(LocationManagerWrapper manager, boolean useLastKnownLocation){
	    this.manager = manager;
	    this.useLastKnownLocation = useLastKnownLocation;
	}
	
    @Override
    public void run() {
    	// A network fix is saved only while GPS is enabled; without GPS, NetworkLocationListener
    	// reports it at once.
    	Location networkLocation = manager.networkListener.getLastLocation();
        if (networkLocation != null) {
        	manager.listener.onLocationReceived(networkLocation);
        	manager.locationManager.removeUpdates(manager.gpsListener);
        } else {
        	if(useLastKnownLocation){
                //  Timeout to get locations, use last known location if necessary.
        		Location gpsLocation = null;
        		if(manager.gpsEnabled){
            		manager.locationManager.removeUpdates(manager.gpsListener);
                	gpsLocation = manager.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);		
        		}
        		
        		if(manager.networkEnabled)
        		{
        			manager.locationManager.removeUpdates(manager.networkListener);
        			// networkLocation is null on this path, so if there is no last known network
        			// fix it stays null.
        			networkLocation = manager.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);	
        		}
                	
                // Picks the newer fix by time in milliseconds. GPS at 5000 and network at 4000
                // reports GPS; equal times report network.
                if (gpsLocation != null && networkLocation != null) {
                    //  use the latest one.
                    if (gpsLocation.getTime() > networkLocation.getTime())
                    	manager.listener.onLocationReceived(gpsLocation);
                    else
                    	manager.listener.onLocationReceived(networkLocation);
                } else if (gpsLocation != null) {
                	manager.listener.onLocationReceived(gpsLocation);
                } else if (networkLocation != null) {
                	manager.listener.onLocationReceived(networkLocation);
                } else {
                    //  Both GPS & Network provider return no last known locations. 
                    Log.e("LocationManagerWrapper",
                            "GPS and Network both Locate failed. No last known location to be used.");
                    manager.listener.onLocationFailed();
                }      		
        	}
        	else{
        		Log.e("LocationManagerWrapper",
                        "GPS and Network both Locate failed. NOT use last known location.");
                // Without the fallback, a timeout with no saved network fix is reported as a
                // failure.
                manager.listener.onLocationFailed();
        	}
        }
    }
}
