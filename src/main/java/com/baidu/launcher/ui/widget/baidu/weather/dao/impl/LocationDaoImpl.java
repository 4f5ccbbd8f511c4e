/*
 * Queries and edits city rows in the locations table of ForecastProvider. The name searches build
 * a LIKE clause with single quotes doubled by escapeQuotes, then all go through get, which returns
 * the provider's cursor open and unsorted unless a sort is given. Code lookups bind the code as a
 * selection argument instead. Exceptions are caught and logged, and the method returns false, null
 * or an empty list.
 */
package com.baidu.launcher.ui.widget.baidu.weather.dao.impl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.baidu.launcher.ui.widget.baidu.weather.dao.ILocationDao;
import com.baidu.launcher.ui.widget.baidu.weather.provider.ForecastProvider;

import java.util.ArrayList;
import java.util.List;

public class LocationDaoImpl implements ILocationDao {

	private final String TAG = "LocationDaoImpl";

	private final ContentResolver contentResolver;

	public LocationDaoImpl(ContentResolver contentResolver) {
		this.contentResolver = contentResolver;
	}

	/**
	 * The location code is read from the values map itself, so the same map both selects the row
	 * and supplies the new columns. A map without locationCode returns false without querying.
	 */
	@Override
	public boolean updateByLocationCode(ContentValues values) {
		String locationCode = values.getAsString("locationCode");
		if (locationCode != null) {
			try {
				final String where = "locationCode=?";
				final String[] selectionArgs = new String[] { locationCode };
				int i = contentResolver.update(ForecastProvider.Locations.CONTENT_URI, values,
						where, selectionArgs);
				if (i > 0) {
					return true;
				}
			} catch (Exception e) {
				Log.e("###", "Error, reason : " + e.getMessage());
				e.printStackTrace();
			}
		}
		return false;
	}

	@Override
	public boolean deleteByLocationCode(String locationCode) {
		boolean result = true;
		try {
			final String where = "locationCode=?";
			final String[] selectionArgs = new String[] { locationCode };
			int i = contentResolver.delete(ForecastProvider.Locations.CONTENT_URI, where,
					selectionArgs);
			if (i <= 0) {
				result = false;
			}
		} catch (Exception e) {
			Log.e("###", "Error, reason : " + e.getMessage());
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * The selection and sort are passed to the provider unchanged with no bound arguments. On an
	 * exception the result is null, and otherwise the caller owns the cursor and must close it.
	 */
	@Override
	public Cursor get(String where, String sort) {
		Cursor cursor = null;
		try {
			cursor = contentResolver.query(ForecastProvider.Locations.CONTENT_URI, null, where,
					null, sort);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}

	/**
	 * Substring match sorted by _id. For example, the name a'b becomes the clause locationName
	 * LIKE '%a''b%'.
	 */
	@Override
	public Cursor getByChineseName(final String name) {
		String where = "locationName LIKE '%" + escapeQuotes(name) + "%'";
		String sort = "_id ASC";
		return get(where, sort);
	}

	/**
	 * Copies every matching row into a map holding only locationCode, locationName and
	 * locationNameEn. The list is never null; it is empty when nothing matches or the query fails.
	 */
	@Override
	public List<ContentValues> getByCondition(String condition) {
		List<ContentValues> list = new ArrayList<ContentValues>();
		Cursor cursor = null;
		try {
			cursor = contentResolver.query(ForecastProvider.Locations.CONTENT_URI, null,
					condition, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					ContentValues values = new ContentValues();
					values.put("locationCode", cursor.getString(cursor
							.getColumnIndex("locationCode")));
					values.put("locationName", cursor.getString(cursor
							.getColumnIndex("locationName")));
					values.put("locationNameEn", cursor.getString(cursor
							.getColumnIndex("locationNameEn")));
					list.add(values);
				}
			}
		} catch (Exception e) {
			Log.e("###", "Error, reason : " + e.getMessage());
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	@Override
	public Cursor getByEnName(String enName) {
		// The sort is an empty string here, while the other name searches sort by _id ASC.
		String where = "locationNameEn LIKE '%" + escapeQuotes(enName) + "%'";
		String sort = "";
		return get(where, sort);
	}

	/**
	 * A null or empty code returns null without a query. Only the first matching row is copied.
	 */
	@Override
	public ContentValues getByLocationCode(String locationCode) {
		Cursor cursor = null;
		ContentValues values = null;
		try {
			if (locationCode != null && !locationCode.equals("")) {
				final String selection = "locationCode=?";
				final String[] selectionArgs = new String[] { locationCode };
				cursor = contentResolver.query(ForecastProvider.Locations.CONTENT_URI, null,
						selection, selectionArgs, null);
				if (cursor != null && cursor.moveToFirst()) {
					values = new ContentValues();
					String code = cursor.getString(cursor
							.getColumnIndex("locationCode"));
					values.put("locationCode", code);
					values.put("locationName", cursor.getString(cursor
							.getColumnIndex("locationName")));
					values.put("locationNameEn", cursor.getString(cursor
							.getColumnIndex("locationNameEn")));
					Log.d("###", "LocationDaoImpl:getByLocationCode,code=" + code);
				}
			}

		} catch (Exception e) {
			Log.e("###", "Error, reason : " + e.getMessage());
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return values;
	}

	/**
	 * Prefix match on either the full pinyin or the initials. For example, bj gives the clause
	 * locationNamePinYin LIKE 'bj%' OR locationNameInitials LIKE 'bj%'.
	 */
	@Override
	public Cursor getByPinyinName(String pyName) {
		String escaped = escapeQuotes(pyName);
		String where = "locationNamePinYin LIKE '" + escaped
				+ "%' OR " + "locationNameInitials" + " LIKE '" + escaped
				+ "%'";
		String sort = "_id ASC";
		return get(where, sort);
	}

	// Doubles single quotes so the value cannot break out of the SQL string literal
	private static String escapeQuotes(String value) {
		// A null value is returned as null instead of throwing.
		return value == null ? null : value.replace("'", "''");
	}

}
