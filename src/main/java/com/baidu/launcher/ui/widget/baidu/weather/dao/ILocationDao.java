/*
 * Contract for looking up and editing city rows by code, by name in several forms, or by a free
 * selection clause.
 */
package com.baidu.launcher.ui.widget.baidu.weather.dao;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

public interface ILocationDao {

	public boolean updateByLocationCode(ContentValues values);

	public boolean deleteByLocationCode(String locationCode);

	/**
	 * Returns an open cursor that the caller must close.
	 */
	public Cursor get(String selection, String sortOrder);

	public ContentValues getByLocationCode(String locationCode);

	public Cursor getByChineseName(String chineseName);

	public Cursor getByEnName(String enName);

	public Cursor getByPinyinName(String pinyinName);

	/**
	 * Builds a list of rows instead of handing back a cursor.
	 */
	public List<ContentValues> getByCondition(String condition);

}
