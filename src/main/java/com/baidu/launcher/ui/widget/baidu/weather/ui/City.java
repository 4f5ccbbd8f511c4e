/*
 * Holds a city's display name and location code, fixed at construction; the constructor takes the
 * name first.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui;

public class City {
	private final String mLocationCode;
	private final String mName;

	public City(String name, String locationCode) {
		mName = name;
		mLocationCode = locationCode;
	}

	/**
	 * 城市代码
	 */
	public String getLocationCode() {
		return mLocationCode;
	}

	/**
	 * 城市名称
	 */
	public String getName() {
		return mName;
	}
}
