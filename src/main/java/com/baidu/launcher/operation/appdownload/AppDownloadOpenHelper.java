/*
 * Creates the SQLite file "downloadapp.db" for an AppDownloadStore, using that store's context.
 * onCreate builds the single downloadapp table whose columns AppDownloadStore writes and reads.
 * onUpgrade is empty, so raising DATABASE_VERSION leaves an existing table unchanged.
 */
package com.baidu.launcher.operation.appdownload;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class AppDownloadOpenHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "downloadapp.db";
	private static final int DATABASE_VERSION = 5;
	final AppDownloadStore owner;

	AppDownloadOpenHelper(AppDownloadStore appDownloadStore){
		super(appDownloadStore.context, DATABASE_NAME, null, DATABASE_VERSION);
		owner = appDownloadStore;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		try {
			// IF NOT EXISTS lets this run harmlessly on an existing table. _id is declared INTEGER
			// PRIMARY KEY, so SQLite fills it in on insert, which the store relies on because it
			// never writes _id. progress is TEXT and is parsed back into a double when read.
			database.execSQL("CREATE TABLE IF NOT EXISTS downloadapp (_id INTEGER,"
					+ "request_url TEXT,"
					+ "appname TEXT,"
					+ "appsize TEXT,"
					+ "package TEXT,"
					+ "filename TEXT,"
					+ "appicon TEXT,"
					+ "progress TEXT,"
					+ "state INTEGER,"
					+ "operation INTEGER,"
					+ " PRIMARY KEY (_id));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
	}

}
