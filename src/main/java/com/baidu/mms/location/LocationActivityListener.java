/*
 * Passes locator results to the activity. A failure goes straight to the activity, and a location
 * starts a new thread that geocodes it.
 */
package com.baidu.mms.location;

import android.location.Location;

class LocationActivityListener implements LocationResultListener {
	final LocationActivity activity;
	
	LocationActivityListener(LocationActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onLocationFailed() {
		activity.onLocationFailed();	
	}

	@Override
	public void onLocationReceived(Location location) {
		new Thread(new GeocodeRunnable(this, location)).start();
	}
}
