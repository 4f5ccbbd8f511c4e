/*
 * Stores and reads four-day forecast rows through the forecast table of ForecastProvider, always
 * addressed with ForecastProvider.Forecasts.CONTENT_URI. Rows are matched by location code through
 * a bound "locationCode=?" argument, except in delete, whose clause is passed in as raw SQL. No
 * method throws: each one catches any exception, logs it, and reports failure as false or null.
 * deleteCache is built on delete, and both report success only when at least one row is removed.
 */
package com.baidu.launcher.ui.widget.baidu.weather.dao.impl;

import android.app.AlarmManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.launcher.ui.widget.baidu.weather.dao.IForecastDao;
import com.baidu.launcher.ui.widget.baidu.weather.provider.ForecastProvider;
import com.baidu.launcher.ui.widget.baidu.weather.utils.MyLogger;

public class ForecastDaoImpl implements IForecastDao {

	private MyLogger logger = MyLogger.getLogger(ForecastDaoImpl.class
			.getName());

	/**
	 * All calls go through this resolver; the instance holds no other state.
	 */
	private final ContentResolver contentResolver;

	public ForecastDaoImpl(ContentResolver contentResolver) {
		this.contentResolver = contentResolver;
	}

	/**
	 * Returns true only when the provider reports at least one deleted row. Zero rows or an
	 * exception both give false, so callers cannot tell "nothing matched" apart from an error.
	 */
	@Override
	public boolean delete(String where) {
		boolean result = false;
		try {
			int i = contentResolver.delete(ForecastProvider.Forecasts.CONTENT_URI, where, null);
			if (i > 0) {
				result = true;
			}
		} catch (Exception e) {
			logger.e("Error, reason : " + e.getMessage());
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public boolean deleteCache() {
		// Removes rows whose validStart is more than one day before now. For example, with now
		// at 100,000,000 ms the cutoff is 100,000,000 - 86,400,000 = 13,600,000.
		return delete("validStart < "
				+ (System.currentTimeMillis() - AlarmManager.INTERVAL_DAY));
	}

	/**
	 * Reads only the first matching row into a map and returns null when no row matches, the code
	 * is null, or the query throws. The cursor is closed in the finally block on every path.
	 */
	@Override
	public ContentValues getByLocationCode(String locationCode) {
		ContentValues cv = null;
		Cursor cursor = null;
		try {
			final String selection = "locationCode=?";
			final String[] selectionArgs = new String[] { locationCode };
			cursor = contentResolver.query(ForecastProvider.Forecasts.CONTENT_URI, null,
					selection, selectionArgs, null);
			// moveToFirst is false for an empty cursor, so cv stays null and null is returned.
			if (cursor != null && cursor.moveToFirst()) {
				cv = new ContentValues();
				cv.put("locationCode",
						cursor.getString(cursor
								.getColumnIndex("locationCode")));
				// validStart, tempCur, tempCal and every dateN are read as long; the tempHigh and
				// tempLow columns are read as int.
				cv.put("validStart", cursor.getLong(cursor
						.getColumnIndex("validStart")));
				cv.put("tempCur", cursor.getLong(cursor
						.getColumnIndex("tempCur")));
				cv.put("tempCal", cursor.getLong(cursor
						.getColumnIndex("tempCal")));
				// The four day slots repeat the same seven columns with suffixes 1 to 4: date,
				// tempHigh, tempLow, conditions, iconDay, iconNight and wind.
				cv.put("date1", cursor.getLong(cursor
						.getColumnIndex("date1")));
				cv.put("tempHigh1", cursor.getInt(cursor
						.getColumnIndex("tempHigh1")));
				cv.put("tempLow1", cursor.getInt(cursor
						.getColumnIndex("tempLow1")));
				cv.put("conditions1", cursor.getString(cursor
						.getColumnIndex("conditions1")));
				cv.put("iconDay1", cursor.getString(cursor
						.getColumnIndex("iconDay1")));
				cv.put("iconNight1", cursor.getString(cursor
						.getColumnIndex("iconNight1")));
				cv.put("wind1", cursor.getString(cursor
						.getColumnIndex("wind1")));
				cv.put("date2", cursor.getLong(cursor
						.getColumnIndex("date2")));
				cv.put("tempHigh2", cursor.getInt(cursor
						.getColumnIndex("tempHigh2")));
				cv.put("tempLow2", cursor.getInt(cursor
						.getColumnIndex("tempLow2")));
				cv.put("conditions2", cursor.getString(cursor
						.getColumnIndex("conditions2")));
				cv.put("iconDay2", cursor.getString(cursor
						.getColumnIndex("iconDay2")));
				cv.put("iconNight2", cursor.getString(cursor
						.getColumnIndex("iconNight2")));
				cv.put("wind2", cursor.getString(cursor
						.getColumnIndex("wind2")));
				cv.put("date3", cursor.getLong(cursor
						.getColumnIndex("date3")));
				cv.put("tempHigh3", cursor.getInt(cursor
						.getColumnIndex("tempHigh3")));
				cv.put("tempLow3", cursor.getInt(cursor
						.getColumnIndex("tempLow3")));
				cv.put("conditions3", cursor.getString(cursor
						.getColumnIndex("conditions3")));
				cv.put("iconDay3", cursor.getString(cursor
						.getColumnIndex("iconDay3")));
				cv.put("iconNight3", cursor.getString(cursor
						.getColumnIndex("iconNight3")));
				cv.put("wind3", cursor.getString(cursor
						.getColumnIndex("wind3")));
				cv.put("date4", cursor.getLong(cursor
						.getColumnIndex("date4")));
				cv.put("tempHigh4", cursor.getInt(cursor
						.getColumnIndex("tempHigh4")));
				cv.put("tempLow4", cursor.getInt(cursor
						.getColumnIndex("tempLow4")));
				cv.put("conditions4", cursor.getString(cursor
						.getColumnIndex("conditions4")));
				cv.put("iconDay4", cursor.getString(cursor
						.getColumnIndex("iconDay4")));
				cv.put("iconNight4", cursor.getString(cursor
						.getColumnIndex("iconNight4")));
				cv.put("wind4", cursor.getString(cursor
						.getColumnIndex("wind4")));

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
	 * A null map returns false without touching the provider. Success means the provider returned
	 * a non-null row Uri. Unlike the other methods, a failure here is logged without a stack
	 * trace.
	 */
	@Override
	public boolean insert(ContentValues values) {
		boolean result = false;
		if (values != null) {
			try {
				Uri uri = contentResolver.insert(ForecastProvider.Forecasts.CONTENT_URI, values);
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

	/**
	 * result starts true and is cleared on zero updated rows or on an exception, so true means at
	 * least one row changed. The method never inserts a row when none matches.
	 */
	@Override
	public boolean updateByLocationCode(ContentValues values, String locationCode) {
		boolean result = true;
		try {
			final String where = "locationCode=?";
			final String[] selectionArgs = new String[] { locationCode };
			int i = contentResolver.update(ForecastProvider.Forecasts.CONTENT_URI, values, where,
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

}
