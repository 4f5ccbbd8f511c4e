/*
 * Per-row tag for the search list, holding its text view plus the location name and code that
 * bindView stores and the click handler reads.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui;

import android.widget.TextView;

public class ViewHolder {

	private TextView tvLocation;
	private String locationName;
	private String locationCode;

	/**
	 * The code stays null until set.
	 */
	public ViewHolder(TextView tvLocation) {
		this(tvLocation, null);
	}
	
	public ViewHolder(TextView tvLocation, String code) {
		this.tvLocation = tvLocation;
		locationCode = code;
	}
	
	public String getLocationCode() {
		return locationCode;
	}

	public String getLocationName() {
		return locationName;
	}

	public TextView getTvLocation() {
		return tvLocation;
	}

	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

}
