/*
 * Runs on a background thread to turn a location into an address. On success it posts the address
 * dialog to the UI thread. On a LocationException it shows an out-of-service toast and finishes
 * the activity.
 */
package com.baidu.mms.location;

import android.location.Location;

import com.tordarex.contacts.R;

class GeocodeRunnable implements Runnable {
	final LocationActivityListener callback;
	final Location location;
	
	GeocodeRunnable(LocationActivityListener callback, Location location){
		this.callback = callback;
		this.location = location;
	}

	@Override
	public void run() {
		try{
			// This blocks on network I/O, which is why the caller runs it on its own thread.
			String address = BaiduMapUtils.reverseGeocode(location);
			callback.activity.runOnUiThread(new ShowAddressRunnable(this, address));
		}
		catch(LocationException ex){
			CharSequence error = callback.activity.getText(R.string.location_out_of_service);
			callback.activity.showErrorAndFinish(error);
		}
	}
}
