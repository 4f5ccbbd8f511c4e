/*
 * Runs one location request over the GPS and network providers with a timeout. startLocating
 * registers a listener for each enabled provider and schedules LocationTimeoutTask. Those
 * listeners and the task read this object's fields directly and report through listener.
 * setListener must come before startLocating, and stopLocating undoes both and clears the
 * listener.
 */
package com.baidu.mms.location;

import android.content.Context;
import android.location.LocationManager;
import android.util.Log;

import java.util.Timer;

public class LocationManagerWrapper {

	LocationManager locationManager;
	LocationResultListener listener;
	GpsLocationListener gpsListener;
	NetworkLocationListener networkListener;
	
	Timer timeoutTimer;
	/**
	 * Set by startLocating and read by the listeners and the timeout task to decide which updates
	 * to remove.
	 */
	boolean gpsEnabled;
	boolean networkEnabled;

	public LocationManagerWrapper(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		gpsListener = new GpsLocationListener(this);
		networkListener = new NetworkLocationListener(this);
	}
	
	public void stopLocating() {		
		if (gpsEnabled){
			locationManager.removeUpdates(gpsListener);
		}
		if (networkEnabled) {
			locationManager.removeUpdates(networkListener);
		}
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
		}
		
		listener = null;
	}
	
	public void setListener(LocationResultListener handler){
		// An existing listener is kept. Only stopLocating clears it.
		if (listener == null){
			listener = handler;
		}
	}

	public boolean startLocating(int waitSeconds, boolean useLastKnownLocation) {

		if (listener == null) {
			throw new NullPointerException(
					"LocationResultListener can NOT be null.");
		}

		// exceptions will be thrown if provider is not permitted.
		try {
			gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			if (gpsEnabled) {
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, gpsListener);
			}
			if (networkEnabled) {
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
						1000, 0, networkListener);
			}
		} catch (SecurityException ex) {
			Log.w("LocationManagerWrapper", ex.getMessage());
			// On a permission error both registrations are undone and both flags cleared, so the
			// method returns false.
			locationManager.removeUpdates(gpsListener);
			locationManager.removeUpdates(networkListener);
			gpsEnabled = false;
			networkEnabled = false;
		} catch (IllegalArgumentException ex) {
			Log.w("LocationManagerWrapper", ex.getMessage());
		}

		if (gpsEnabled || networkEnabled) {			
			timeoutTimer = new Timer();
			
			if (waitSeconds < 0 || waitSeconds > Integer.MAX_VALUE){
			    waitSeconds = 30;
			}
			
			// The delay is in milliseconds, so 30 seconds gives 30000. The task runs once on the
			// timer's own thread.
			timeoutTimer.schedule(new LocationTimeoutTask(this, useLastKnownLocation), 
					waitSeconds * 1000);
			
			return true;
		}
 
		return false;
	}
}
