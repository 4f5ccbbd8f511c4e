/*
 * Supplies one shared data-access object per weather table kind, each built on demand around a
 * ContentResolver. Every getter is static and synchronized on the class, so concurrent first calls
 * still create a single instance, and every later call returns that instance while ignoring the
 * Context it is given.
 */
package com.baidu.launcher.ui.widget.baidu.weather.dao;

import android.content.Context;

import com.baidu.launcher.ui.widget.baidu.weather.dao.impl.ForecastDaoImpl;
import com.baidu.launcher.ui.widget.baidu.weather.dao.impl.IPMDaoImpl;
import com.baidu.launcher.ui.widget.baidu.weather.dao.impl.LocationDaoImpl;
import com.baidu.launcher.ui.widget.baidu.weather.dao.impl.PMLocationImpl;
import com.baidu.launcher.ui.widget.baidu.weather.dao.impl.WidgetDaoImpl;
import com.baidu.launcher.ui.widget.baidu.weather.utils.MyLogger;

public class DaoFactory {

	private static final MyLogger logger = MyLogger.getLogger(DaoFactory.class
			.getName());
	private static final String SHARED_PREFERENCES_SUFFIX = "_preferences";

	/**
	 * Each field stays null until its getter first runs, then holds that instance, with the first
	 * caller's resolver, for as long as the class stays loaded.
	 */
	private static IWidgetDao widgetDao;
	private static IForecastDao forecastDao;
	private static IPMDao forecastPMDao;
	private static ILocationDao locationDao;
	private static IPMLocationDao locationPMDao;

	/**
	 * Only the first call's context is used; its resolver is captured by the new ForecastDaoImpl.
	 */
	public static synchronized IForecastDao getForecastDao(Context context) {
		if (forecastDao == null) {
			forecastDao = new ForecastDaoImpl(context.getContentResolver());
		}
		return forecastDao;
	}
	
	public static synchronized IPMDao getForecastPMDao(Context context) {
		if (forecastPMDao == null) {
			forecastPMDao = new IPMDaoImpl(context.getContentResolver());
		}
		return forecastPMDao;
	}

	public static synchronized ILocationDao getLocationDao(Context context) {
		if (locationDao == null) {
			locationDao = new LocationDaoImpl(context.getContentResolver());
		}
		return locationDao;
	}


	public static synchronized IPMLocationDao getPMLocationDao(Context context) {
		if (locationPMDao == null) {
			locationPMDao = new PMLocationImpl(context.getContentResolver());
		}
		return locationPMDao;
	}

	public static synchronized IWidgetDao getWidgetDao(Context context) {
		if (widgetDao == null) {
			widgetDao = new WidgetDaoImpl(context.getContentResolver());
		}
		return widgetDao;
	}
	
}
