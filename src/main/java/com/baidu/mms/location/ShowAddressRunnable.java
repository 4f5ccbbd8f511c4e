/*
 * Runs on the UI thread after geocoding and opens the address dialog unless the activity is
 * already finishing.
 */
package com.baidu.mms.location;

class ShowAddressRunnable implements Runnable {
	final GeocodeRunnable parent;
	final String address;
	
	ShowAddressRunnable(GeocodeRunnable parent, String address){
		this.parent = parent;
		this.address = address;
	}

	@Override
	public void run() {
		if (!parent.callback.activity.isFinishing()){
			parent.callback.activity.showAddressDialog(address);
		}
	}
}
