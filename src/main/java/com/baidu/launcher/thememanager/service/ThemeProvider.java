/*
 * Serves three SQLite tables (theme, theme_content and wallpaper) under one authority, picked by
 * UriMatcher codes 1, 2 and 4. Every write runs inside a transaction and then notifies observers
 * of the request URI. query registers that URI on the returned cursor, so open cursors hear about
 * later writes. Queries expose only the columns named in the static projection maps.
 */
package com.baidu.launcher.thememanager.service;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.launcher.thememanager.util.ThemeConstants;

import java.util.HashMap;

public class ThemeProvider extends ContentProvider {

	private static final UriMatcher uriMatcher;
	private static HashMap<String, String> themeProjectionMap;
	private static HashMap<String, String> themeContentProjectionMap;
	private static HashMap<String, String> wallpaperProjectionMap;
	private ThemeDatabaseHelper dbHelper;

	/**
	 * All rows go in one transaction. If any insert returns a negative id, the method returns 0
	 * before setTransactionSuccessful, and endTransaction rolls back the rows already added. For
	 * example, with three values where the second fails, the first row is undone, 0 is returned
	 * and no change is notified.
	 */
	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();

		try {
			int insertValuesCount = values.length;
			switch (uriMatcher.match(uri)) {
			case 1:
				for (int i = 0; i < insertValuesCount; ++i) {
					long id = db.insert("theme",
							"_id", values[i]);
					if (id < 0) {
						Log.d(TAG, "ThemeProvider bulkInsert THEMES failed!!!!"
								+ values[i]);

						return 0;
					} else {
						Log.d(TAG, "ThemeProvider bulkInsert " + values[i]
								+ " to theme");
					}
				}
				break;

			case 2:
				for (int i = 0; i < insertValuesCount; ++i) {

					long id = db.insert(
							"theme_content",
							"_id", values[i]);
					if (id < 0) {
						Log.d(TAG,
								"ThemeProvider bulkInsert failed!!!!"
										+ values[i]);

						return 0;
					} else {
						Log.d(TAG, "ThemeProvider bulkInsert " + values[i]
								+ " to theme_content");
					}
				}
				break;
			// Wallpaper rows follow the same all-or-nothing rule but log nothing.
			case 4:
				for (int i = 0; i < insertValuesCount; ++i) {
					
					long id = db.insert("wallpaper",
							"_id", values[i]);
					if (id < 0) {
						return 0;
					}
				}
				break;

			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.d(TAG, "ThemeProvider bulkInsert finallly!");
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return values.length;

	}

	/**
	 * The count is the number of rows SQLite removed for the selection. An unknown URI throws
	 * after the transaction is ended, so observers are not notified.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		Log.d(TAG, "delete");
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count = 0;
		db.beginTransaction();
		try {
			switch (uriMatcher.match(uri)) {
			case 1:
				count = db.delete("theme", selection,
						selectionArgs);
				db.setTransactionSuccessful();
				break;

			case 2:
				count = db.delete("theme_content",
						selection, selectionArgs);
				db.setTransactionSuccessful();
				break;
			case 4:
				count = db.delete("wallpaper",
						selection, selectionArgs);

				db.setTransactionSuccessful();
				break;

			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
			}

		} finally {

			db.endTransaction();
		}

		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

	/**
	 * Every URI is reported as a directory MIME type; the provider defines no single-row types.
	 */
	@Override
	public String getType(Uri uri) {

		switch (uriMatcher.match(uri)) {
		case 1:
			return "vnd.android.cursor.dir/themes";

		case 2:
			return "vnd.android.cursor.dir/theme_content";

		case 4:
			return "vnd.android.cursor.dir/wallpaper";

		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

	}

	/**
	 * Rows in theme and theme_content both go into id, and their new URI is built on
	 * ThemeConstants.themeUri. Wallpaper rows go into idwp and ThemeConstants.wallpaperUri.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		Log.d(TAG, "insert");
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		db.beginTransaction();
		long id = 0;
		long idwp = 0;
		try {
			switch (uriMatcher.match(uri)) {

			case 1:
				id = db.insert("theme",
						"_id", initialValues);
				db.setTransactionSuccessful();
				break;
			case 2:
				id = db.insert("theme_content",
						"_id", initialValues);
				db.setTransactionSuccessful();
				break;
			case 4:
				idwp = db.insert("wallpaper",
						"_id", initialValues);
				db.setTransactionSuccessful();
				break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
			}
		} finally {
			db.endTransaction();
		}
		// Observers of the request URI are notified even when the insert failed. The exception
		// below comes only afterwards.
		getContext().getContentResolver().notifyChange(uri, null);
		// can throw exception
		if (id > 0) {
			Uri newThemeUri = ContentUris.withAppendedId(
					ThemeConstants.themeUri, id);
			getContext().getContentResolver()
					.notifyChange(newThemeUri, null);
			return newThemeUri;
		}
		if (idwp > 0) {
			Uri newWallpaperUri = ContentUris.withAppendedId(
					ThemeConstants.wallpaperUri, idwp);
			getContext().getContentResolver().notifyChange(newWallpaperUri,
					null);
			return newWallpaperUri;
		}
		// Reached when SQLite returned -1 for the insert, so neither id is positive.
		throw new SQLException("Failed to insert row into " + uri);
	}

	@Override
	public boolean onCreate() {

		dbHelper = new ThemeDatabaseHelper(getContext());

		Log.d(TAG, "onCreate ");

		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		// Because a projection map is set, requested column names must be keys of that map. A null
		// projection selects every mapped column.
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		switch (uriMatcher.match(uri)) {

		case 1:
			qb.setTables("theme");
			qb.setProjectionMap(themeProjectionMap);
			break;

		case 2:
			qb.setTables("theme_content");
			qb.setProjectionMap(themeContentProjectionMap);
			break;
		case 4:
			qb.setTables("wallpaper");
			qb.setProjectionMap(wallpaperProjectionMap);
			// Wallpaper queries always sort by item_type, then newest _id first, and any sort
			// order the caller passed is ignored.
			sortOrder = "item_type" + ","
					+ "_id" + " DESC";
			break;

		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// Only the theme and theme_content cases reach this with the caller's order intact. Null
		// or empty falls back to theme_level, then newest _id.
		if(sortOrder==null||TextUtils.isEmpty(sortOrder))	
		sortOrder = "theme_level,_id DESC";

		Cursor c = qb.query(db, projection, selection, selectionArgs, null,
				null, sortOrder);
		// Ties the cursor to the request URI, so notifyChange calls from insert, update, delete
		// and bulkInsert prompt its observers.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;

	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		Log.d(TAG, "update");
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count = 0;
		db.beginTransaction();
		try {
			// Every matched table commits its update in the same way. An unknown URI throws before
			// notifying, and the transaction is ended uncommitted.
			switch (uriMatcher.match(uri)) {
			case 1:
				count = db.update("theme", values,
						selection, selectionArgs);
				db.setTransactionSuccessful();

				break;
			case 2:
				count = db.update("theme_content",
						values, selection, selectionArgs);
				db.setTransactionSuccessful();

				break;
			case 4:
				count = db.update("wallpaper", values,
						selection, selectionArgs);
				db.setTransactionSuccessful();
				break;

			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
			}

			getContext().getContentResolver().notifyChange(uri, null);
		} finally {
			db.endTransaction();
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;

	}

	static {
		// NO_MATCH is the default, so any other path falls into the default branches and throws
		// IllegalArgumentException.
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.baidu.lightos.thememanager",
				"theme", 1);

		uriMatcher.addURI("com.baidu.lightos.thememanager",
				"theme_content",
				2);

		uriMatcher.addURI("com.baidu.lightos.thememanager",
				"wallpaper", 4);

		// Each map sends a column name to itself, so it serves only as an allow-list of the
		// columns a caller may request.
		themeProjectionMap = new HashMap<String, String>();
		themeProjectionMap.put("_id", "_id");
		themeProjectionMap.put("title",
				"title");
		themeProjectionMap.put("path",
				"path");
		themeProjectionMap.put("uiVersion",
				"uiVersion");
		themeProjectionMap.put("version",
				"version");
		themeProjectionMap.put("author",
				"author");
		themeProjectionMap.put("key", "key");
		themeProjectionMap.put("designer",
				"designer");
		themeProjectionMap.put("themesize",
				"themesize");
		themeProjectionMap.put("themeid",
				"themeid");
		themeProjectionMap.put("theme_level",
				"theme_level");
		themeProjectionMap.put("theme_type",
				"theme_type");
		themeProjectionMap.put("thumbnail",
				"thumbnail");
		themeProjectionMap.put("datemodify",
				"datemodify");

		themeContentProjectionMap = new HashMap<String, String>();
		themeContentProjectionMap.put("_id",
				"_id");
		themeContentProjectionMap.put("key",
				"key");
		themeContentProjectionMap.put("title",
				"title");
		themeContentProjectionMap.put("path",
				"path");
		themeContentProjectionMap.put("component",
				"component");
		themeContentProjectionMap.put("preview",
				"preview");

		themeContentProjectionMap.put("theme_level",
				"theme_level");
		themeContentProjectionMap.put("theme_type",
				"theme_type");

		themeContentProjectionMap.put("theme_id",
				"theme_id");

		wallpaperProjectionMap = new HashMap<String, String>();
		wallpaperProjectionMap.put("_id",
				"_id");
		wallpaperProjectionMap.put("item_id",
				"item_id");
		wallpaperProjectionMap.put("item_type",
				"item_type");
		wallpaperProjectionMap.put("category_name",
				"category_name");
		wallpaperProjectionMap.put("item_name",
				"item_name");
		wallpaperProjectionMap.put("item_size",
				"item_size");
		wallpaperProjectionMap.put("item_author",
				"item_author");
		wallpaperProjectionMap.put("item_thumbnail",
				"item_thumbnail");
		wallpaperProjectionMap.put("item_original",
				"item_original");
		wallpaperProjectionMap.put("item_path",
				"item_path");

	}

	/**
	 * Assigned after the static block. It is read only from instance methods, which run after
	 * class initialisation has finished.
	 */
	private static final String TAG = ThemeProvider.class.getSimpleName();

}
