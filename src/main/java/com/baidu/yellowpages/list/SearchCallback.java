package com.baidu.yellowpages.list;

public interface SearchCallback {

	/**
	 * States 0 and 1 are query submitted and typed; 2 and 3 are location on and off.
	 */
	void onStateChanged(int state);

	/**
	 * lat and lng are null when no fix is known; all is the location2Poi flag.
	 */
	void onLocationResolved(String region, String lat, String lng, boolean all);
	
}
