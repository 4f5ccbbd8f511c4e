/*
 * Shared constant values for the weather widget: package and preference names, menu ids, language
 * codes, cache and update timings, and result codes.
 */
package com.baidu.launcher.ui.widget.baidu.weather.common;

/**
 * Define const value which can be needed in multiple file.
 * 
 */

public interface Constants {
	public static final boolean LOGD = true;
	
	public static final String PACKAGE_NAME = "com.baidu.lightos";
	public static final String CONF_PREF_FILE = "config";
	/**
	 * Used as a location code meaning the city comes from the device location instead of a chosen
	 * city.
	 */
	public static final String AUTO_LOCATION = "auto_location";
	public static final int MENU_SETTING = 999;
	public static final int MENU_SMS = 998;
	public static final String LANG_EN = "en";
	public static final String LANG_ZH = "zh";

	public static final String DATABASE_NAME = "forecasts.sql";
	/**
	 * One day in milliseconds: 1*24*60*60*1000 = 86,400,000, which fits in an int before being
	 * widened to long.
	 */
	public static final long CACHE_OUT_DATE_INTERVAL = 1 * 24 * 60 * 60 * 1000;
	/**
	 * Ten seconds in milliseconds.
	 */
	public static final long FORECAST_CACHE_THROTTLE = 10 * 1000;
	public static final long UPDATE_THROTTLE = 10 * 1000;
	/**
	 * Given in hours, unlike the millisecond values above.
	 */
	public static final long UPDATE_INTERVAL_HOUR = 24;
	public static final long MANUAL_UPDATE_INTERVAL_HOUR = 6;
	
	/**
	 * Success is 1000; the failure codes run from 1110 to 1116.
	 */
	public static final int ERROR_SUCCESS = 1000;
	public static final int ERROR_IP_FILE_NOT_EXIST = 1110;
	public static final int ERROR_IP_NOT_EXIST = 1111;
	public static final int ERROR_CITYLIST_NOT_EXIST = 1112;
	public static final int ERROR_CITY_NOT_EXIST = 1113;
	public static final int ERROR_FORECAST_FILE_NOT_EXIST = 1114;
	public static final int ERROR_FORECAST_DATA_NOT_EXIST = 1115;
	public static final int ERROR_QUERY_FAIL = 1116;

}
