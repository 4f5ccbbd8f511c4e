package com.baidu.yi.sdk.ubc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.yi.sdk.ubc.util.Logger;

/**
 * database manager
 * 
 */
public class DatabaseManager extends BaseCache {
	/** log tag */
	final static String TAG = DatabaseManager.class.getSimpleName();
	/** database helper */
	private DatabaseHelper openHelper;
	/** database operator */
	private SQLiteDatabase database;
	/** database manager instance */
	private static DatabaseManager instance = null;
	/** Application context */
	private Context context;

	/**
	 * constructor
	 * 
	 * @param androidContext
	 *            application context
	 */
	private DatabaseManager(Context androidContext) {
		super();
		context = androidContext;
		openHelper = new DatabaseHelper(this, context);
		Logger.debug(TAG, " created");
	}

	/**
	 * get instance
	 * 
	 * @param androidContext
	 *            application context
	 * @return DatabaseManager instance
	 */
	public static synchronized DatabaseManager getInstance(Context androidContext) {
		// The first non-null context fixes the instance; later contexts are ignored. A null first
		// context leaves it null and returns null.
		if (instance == null) {
			if (androidContext != null) {
				instance = new DatabaseManager(androidContext);
			} else {
				Logger.error(TAG, "context is null");
			}
		}
		return instance;
	}

	/**
	 * @param tableName
	 *            table name
	 * @param where
	 *            condition
	 * @param whereArgs
	 *            condition field values
	 * @return the count of deleted items
	 */
	public int delete(String tableName, String where, String[] whereArgs) {
		int result = 0;
		// The database field stays null until getDatabase() has run, so calling this first throws
		// a NullPointerException instead of logging.
		if (database.isOpen()) {
			result = database.delete(tableName, where, whereArgs);
		} else {
			Logger.error(TAG, "Database is not opened");
		}
		return result;
	}

	/**
	 * @param tableName
	 *            table name
	 * @param nullColumnHack
	 *            when inserting an empty row,the name of a column that you are
	 *            not setting a value for
	 * @param values
	 *            data values
	 * @return the row id of inserted item
	 */
	public long insert(String tableName, String nullColumnHack, ContentValues values) {
		long result = -1;
		// Same precondition as delete: getDatabase() must have been called before any insert.
		if (database.isOpen()) {
			result = database.insert(tableName, nullColumnHack, values);
		} else {
			Logger.error(TAG, "Database is not opened");
		}
		return result;
	}

	/**
	 * @param sql
	 *            sql string
	 * @return result set
	 */
	public Cursor rawQuery(String sql) {
		Cursor result = null;
		if (database.isOpen()) {
			// The SQL is run as given with no bound arguments, so callers must build any values
			// into the string themselves.
			result = database.rawQuery(sql, null);
		} else {
			Logger.error(TAG, "Database is not opened");
		}
		return result;
	}

	/**
	 * @param tableName
	 *            table name
	 * @param columns
	 *            name of fields
	 * @param selection
	 *            condition string
	 * @param selectionArgs
	 *            target value of the given field
	 * @param groupBy
	 *            the string of GroupBy
	 * @param having
	 *            the string of Having
	 * @param orderBy
	 *            the string of Order By
	 * @return result set
	 */
	public Cursor query(String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy,
		String having, String orderBy) {
		Cursor result = null;
		// A closed database yields null, not an empty cursor; callers must check for null before
		// moving the cursor.
		if (database.isOpen()) {
			result = database.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
		} else {
			Logger.error(TAG, "Database is not opened");
		}
		return result;
	}

	/**
	 * Does nothing; the database operator stays open
	 */
	public void close() {
	}

	/**
	 * @return the instance of SQLiteDatabase.
	 */
	public SQLiteDatabase getDatabase() {
		// The database is opened once and then kept, since close() never releases it.
		if (database == null) {
			database = openHelper.getWritableDatabase();
		}
		return database;
	}
}
