/*
 * Persists download items in the downloadapp table. insertItem adds rows, updateItem and
 * deleteItem match rows by request_url, and queryItems rebuilds items from every row. One shared
 * instance owns a writable database opened in its constructor. Each operation locks on that shared
 * instance, so getInstance must have created it before any method is called. Rows keep only some
 * of an item's fields: docId, sizes and speed are not stored, and the save folder is supplied by
 * the caller on reading.
 */
package com.baidu.launcher.operation.appdownload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class AppDownloadStore {
	private static AppDownloadStore instance;
    private SQLiteDatabase database;
    Context context;
	
	/**
	 * Creates the shared store on the first call; later calls return it and ignore their context
	 * argument.
	 */
	public static synchronized  AppDownloadStore getInstance(Context mContext) {
		if (instance == null) {
			synchronized (AppDownloadStore.class) {
				if (instance == null) {
					instance = new AppDownloadStore(mContext);
				}
			}
		}
		return instance;
	}
	/**
	 * Opening the writable database here triggers the helper's onCreate on first use, so the table
	 * exists before any other method runs.
	 */
	public AppDownloadStore(Context context){
		this.context = context;
		AppDownloadOpenHelper helper = new AppDownloadOpenHelper(this);
		database = helper.getWritableDatabase();
	}
	/**
	 * Returns the new row id, or -1 if SQLite rejects the insert. It does not check for an
	 * existing row with the same URL, so inserting twice leaves two rows that update and delete
	 * will both touch.
	 */
	public long insertItem(AppDownloadItem item) {
		synchronized (instance) {
			ContentValues values = new ContentValues();
			values.put("request_url", item.getRequestUrl());
			values.put("appname", item.getAppName());
			values.put("appsize", item.getAppSize());
			values.put("package", item.getPackagename());
			values.put("filename", item.getFileName());
			values.put("appicon", item.getAppIconUrl());
			values.put("progress", item.getProgress());
			values.put("state", item.getItemState());
			values.put("operation", item.getItemOperation());
			return database.insert("downloadapp", null, values);
		}
	}

	/**
	 * Removes every row whose request_url equals url; a URL with no matching row changes nothing.
	 */
	public void deleteItem(String url) {
		synchronized (instance) {
			String whereClause = "request_url=?";
			String whereArgs[] = { url };
			database.delete("downloadapp", whereClause, whereArgs);
			return;
		}
	}
	
	/**
	 * Rewrites every stored column of the rows matching the item's request URL. It returns the
	 * number of rows changed; 0 means none matched, and nothing is inserted in that case.
	 */
	public long updateItem(AppDownloadItem item) {
		synchronized (instance) {
			ContentValues values = new ContentValues();
			values.put("request_url", item.getRequestUrl());
			values.put("appname", item.getAppName());
			values.put("appsize", item.getAppSize());
			values.put("package", item.getPackagename());
			values.put("filename", item.getFileName());
			values.put("appicon", item.getAppIconUrl());
			values.put("progress", item.getProgress());
			values.put("state", item.getItemState());
			values.put("operation", item.getItemOperation());
			String whereClause = "request_url=?";
			String[] whereArgs = { item.getRequestUrl() };
			return database.update("downloadapp", values, whereClause, whereArgs);
		}
	}
	
	/**
	 * Builds one AppDownloadItem per row, and an empty table yields an empty list. Each item gets
	 * saveFolderName as its filePath. The stored file name replaces the default ".apk", so
	 * getResourceType can later infer the type from it. Progress stored as text is parsed, for
	 * example "37.5" becomes 37.5.
	 */
	public ArrayList<AppDownloadItem> queryItems(String saveFolderName) {
		synchronized (instance) {
			ArrayList<AppDownloadItem> downloadItems = new ArrayList<AppDownloadItem>();
			String projection[] = { "_id", "request_url",
					"appname", "filename", "appicon", "progress",
					"state", "operation", "package", "appsize" };
			Cursor c = null;
			c = database.query("downloadapp", projection, null, null, null, null, null);
			// On an empty result this leaves the cursor after the last row, so the loop body never
			// runs.
			c.moveToFirst();
			while (!c.isAfterLast()) {
				AppDownloadItem downloadItem = new AppDownloadItem();
				String requestUrl = c.getString(c
						.getColumnIndex("request_url"));
				String appName = c.getString(c.getColumnIndex("appname"));
				String appSize = c.getString(c.getColumnIndex("appsize"));
				String filename = c.getString(c.getColumnIndex("filename"));
				String appicon = c.getString(c.getColumnIndex("appicon"));
				String progress = c.getString(c.getColumnIndex("progress"));
				int state = c.getInt(c.getColumnIndex("state"));
				int operation = c.getInt(c.getColumnIndex("operation"));
				String packagename = c.getString(c.getColumnIndex("package"));
				downloadItem.setRequestUrl(requestUrl);
				downloadItem.setAppName(appName);
				downloadItem.setAppSize(appSize);
				downloadItem.setFileName(filename);
				downloadItem.setAppIconUrl(appicon);
				downloadItem.setProgress(Double.parseDouble(progress));
				downloadItem.setItemState(state);
				downloadItem.setItemOperation(operation);
				downloadItem.setPackagename(packagename);
				downloadItem.setFilePath(saveFolderName);
				downloadItem.setItemType(DownloadItem.ITEM_TYPE_APP);
				downloadItems.add(downloadItem);
				c.moveToNext();
			}
			
			if (!c.isClosed()) {
				c.close();
				c = null;
			}
			return downloadItems;
		}
	}
}
