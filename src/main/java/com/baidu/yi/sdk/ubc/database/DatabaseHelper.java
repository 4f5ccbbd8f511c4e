package com.baidu.yi.sdk.ubc.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.yi.sdk.ubc.util.Logger;

/**
 * class that manages creation and upgrading of the metric database
 * 
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/** database file name */
	public static final String DATABASE_NAME = "u.db";
	/** database version */
	public static final int DATABASE_VERSION = 1;

	// table "mt" columns: _id (int, primary key),m(long),t(long),d(blob)

	/** database manager */
	final DatabaseManager owner;

	/**
	 * Constructor
	 * 
	 * @param owner
	 *            database manager
	 * @param androidContext
	 *            application context
	 */
	public DatabaseHelper(DatabaseManager owner, Context androidContext) {
		// A null cursor factory means the default cursors are used. Raising the version makes
		// onUpgrade drop all stored metric rows.
		super(androidContext, DATABASE_NAME, null, DATABASE_VERSION);
		this.owner = owner;
	}

	/**
	 * called when database creation executed
	 * 
	 * @param db
	 *            database operator
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		tryCreateMetricTable(db);
	}

	/**
	 * called when database upgrade executed try to drop old table and create
	 * new table
	 * 
	 * @param db
	 *            database operator
	 * @param oldVersion
	 *            old version of database
	 * @param newVersion
	 *            new version of database
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger.debug(DatabaseManager.TAG, "upgrading database from version " + oldVersion + " to " + newVersion);
		// An upgrade drops the table and recreates it empty, so stored rows are not carried over.
		dropMetricTable(db);
		onCreate(db);
	}

	/**
	 * drop table if exists
	 * 
	 * @param db
	 *            database operator
	 */
	private void dropMetricTable(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS mt");
		Logger.debug(DatabaseManager.TAG, "drop table mt");
	}

	/**
	 * try to create "mt" table
	 * 
	 * @param db
	 *            database operator
	 */
	private void tryCreateMetricTable(SQLiteDatabase db) {
		// AUTOINCREMENT keeps _id growing and never reused, which the deletes that trim by "_id <"
		// rely on to find the oldest rows.
		String tableMetric = "CREATE TABLE mt "
			+ "  ( "
			+ " 									 _id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "             m INTEGER NOT NULL, "
			+ "                        t INTEGER NOT NULL,       d BLOB "
			+ "                             ); "
			+ "                                              ";

		Logger.debug(DatabaseManager.TAG, "mt table has been created.");
		// Runs inside the helper's open call; if it throws, the database is not created and the
		// open fails.
		db.execSQL(tableMetric);
	}

}
