/*
 * Keeps air-quality readings in the PM table of ForecastProvider, one row per location code.
 * Lookup, update and delete all match on the bound "locationCode=?" argument, and insert passes
 * the map through unchanged. Every exception is caught and logged, and the method then returns
 * null or false instead.
 */
package com.baidu.launcher.ui.widget.baidu.weather.dao.impl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.launcher.ui.widget.baidu.weather.dao.IPMDao;
import com.baidu.launcher.ui.widget.baidu.weather.provider.ForecastProvider;
import com.baidu.launcher.ui.widget.baidu.weather.utils.MyLogger;

public class IPMDaoImpl implements IPMDao {

	private MyLogger logger = MyLogger.getLogger(IPMDaoImpl.class.getName());
	/**
	 * The only state; it is shared by all four operations.
	 */
	private final ContentResolver contentResolver;

	public IPMDaoImpl(ContentResolver contentResolver) {
		this.contentResolver = contentResolver;
	}

	/**
	 * A null or empty code returns null without querying. Otherwise only the first matching row is
	 * copied and the cursor is always closed.
	 */
	@Override
	public ContentValues getByLocationCode(String locationCode) {
		Cursor cursor = null;
		ContentValues cv = null;
		try {
			if (locationCode != null && !locationCode.equals("")) {
				String where = "locationCode=?";
				String[] args = { locationCode };
				cursor = contentResolver.query(ForecastProvider.PMInfo.CONTENT_URI, null, where,
						args, null);
				if (cursor != null && cursor.moveToFirst()) {
					cv = new ContentValues();
					cv.put("locationCode", cursor.getString(cursor
							.getColumnIndex("locationCode")));
					cv.put("validStart", cursor.getLong(cursor
							.getColumnIndex("validStart")));
					// aqi is read as long and pm2_5 and pm10 as int, while so2, no2, o3 and co are
					// read as double, so callers must fetch each key with the matching getAs
					// method.
					cv.put("aqi",
							cursor.getLong(cursor.getColumnIndex("aqi")));
					cv.put("pm2_5",
							cursor.getInt(cursor.getColumnIndex("pm2_5")));
					cv.put("pm10",
							cursor.getInt(cursor.getColumnIndex("pm10")));
					cv.put("so2",
							cursor.getDouble(cursor.getColumnIndex("so2")));
					cv.put("no2",
							cursor.getDouble(cursor.getColumnIndex("no2")));
					cv.put("o3",
							cursor.getDouble(cursor.getColumnIndex("o3")));
					cv.put("co",
							cursor.getDouble(cursor.getColumnIndex("co")));
					cv.put("quality", cursor.getString(cursor
							.getColumnIndex("quality")));
				}
			}
		} catch (Exception e) {
			logger.e("Error, reason : " + e.getMessage());
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return cv;
	}

	/**
	 * Returns true only if at least one row was updated. When no row exists for the code, nothing
	 * is inserted and the result is false.
	 */
	@Override
	public boolean updateByLocationCode(ContentValues values, String locationCode) {
		boolean result = true;
		try {
			String where = "locationCode=?";
			String[] args = { locationCode };
			int i = contentResolver.update(ForecastProvider.PMInfo.CONTENT_URI, values, where,
					args);
			if (i <= 0) {
				result = false;
			}
		} catch (Exception e) {
			logger.e("Error, reason : " + e.getMessage());
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * False covers both "no row for this code" and an exception.
	 */
	@Override
	public boolean deleteByLocationCode(String locationCode) {
		boolean result = true;
		try {
			String where = "locationCode=?";
			final String[] selectionArgs = new String[] { locationCode };
			int i = contentResolver.delete(ForecastProvider.PMInfo.CONTENT_URI, where,
					selectionArgs);
			if (i <= 0) {
				result = false;
			}
		} catch (Exception e) {
			logger.e("Error, reason : " + e.getMessage());
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * A null map gives false without a provider call, and a null returned Uri also counts as
	 * failure.
	 */
	@Override
	public boolean insert(ContentValues values) {
		boolean result = false;
		if (values != null) {
			try {
				Uri uri = contentResolver.insert(ForecastProvider.PMInfo.CONTENT_URI, values);
				if (uri != null) {
					result = true;
				}
			} catch (Exception e) {
				logger.e("Error when insert forecast, Reason : "
						+ e.getMessage());
			}
		}
		return result;
	}

}
