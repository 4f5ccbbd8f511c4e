/*
 * Contract for reading and writing cached forecast rows, each keyed by a location code.
 */
package com.baidu.launcher.ui.widget.baidu.weather.dao;

import android.content.ContentValues;

public interface IForecastDao {

	boolean updateByLocationCode(ContentValues values, String locationCode);
	
	ContentValues getByLocationCode(String locationCode);

	/**
	 * The argument is a raw selection clause with no bound arguments.
	 */
	boolean delete(String where);

	boolean insert(ContentValues values);
	
	/**
	 * 删除 validStart 晚于当前时间一天以上的缓存
	 * */
	boolean deleteCache();
	
}
