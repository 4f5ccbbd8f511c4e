/*
 * Contract for per-widget settings rows keyed by widget id, plus a special first-widget row tied
 * to a location code.
 */
package com.baidu.launcher.ui.widget.baidu.weather.dao;

import android.content.ContentValues;

public interface IWidgetDao {

	public boolean insert(ContentValues values);

	public boolean update(ContentValues values, int widgetId);

	public boolean deleteById(int widgetId);

	public ContentValues getById(int widgetId);

	boolean insertFirstWidget(String locationCode);

	boolean updateFirstWidget(String locationCode);

	public ContentValues getFirstWidget();

	public boolean removeFirstWidget();

}
