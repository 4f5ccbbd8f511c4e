/*
 * Contract for storing air-quality readings, one row per location code.
 */
package com.baidu.launcher.ui.widget.baidu.weather.dao;

import android.content.ContentValues;

public interface IPMDao {

	ContentValues getByLocationCode(String locationCode);

	boolean updateByLocationCode(ContentValues values, String locationCode);

	boolean deleteByLocationCode(String locationCode);

	boolean insert(ContentValues values);
}
