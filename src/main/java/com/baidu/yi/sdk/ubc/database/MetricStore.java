package com.baidu.yi.sdk.ubc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.baidu.yi.sdk.ubc.profile.Profile;
import com.baidu.yi.sdk.ubc.upload.Metric;
import com.baidu.yi.sdk.ubc.upload.MetricIntent;
import com.baidu.yi.sdk.ubc.util.ByteUtils;
import com.baidu.yi.sdk.ubc.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Metric database cache management
 * 
 */
public class MetricStore extends BaseCache {
	/** log tag */
	private static final String TAG = MetricStore.class.getSimpleName();
	/** metric database manager */
	private DatabaseManager databaseManager;
	/** Singleton instance */
	private static MetricStore instance = null;
	/** application context */
	private Context context;

	/**
	 * constructor
	 * 
	 * @param androidContext
	 *            application context
	 */
	private MetricStore(Context androidContext) {
		super();
		databaseManager = DatabaseManager.getInstance(androidContext);
		context = androidContext;
		Logger.debug(TAG, " created");
	}

	/**
	 * query items in database
	 * 
	 * @param metricId
	 *            metric id
	 * @param sortDirection
	 *            sort by database id in metric table(ASC or DESC)
	 * @return result item set
	 */
	private Cursor queryMetric(long metricId, String sortDirection) {
		// The id is built into the SQL text, not bound as an argument; sortDirection must be ASC
		// or DESC.
		String selectString = "m=" + metricId;
		return databaseManager.query("mt", new String[] { "_id", "m", "t", "d" }, selectString, null, null, null, "_id "
			+ sortDirection.toUpperCase());
	}

	/**
	 * get singleton instance
	 * 
	 * @param androidContext
	 *            application context
	 * @return MetricStore instance
	 */
	public static MetricStore getInstance(Context androidContext) {
		// Not synchronized, unlike DatabaseManager.getInstance, so concurrent first calls can
		// create two stores.
		if (instance == null) {
			instance = new MetricStore(androidContext);
		}
		return instance;
	}

	/**
	 * write a data record (header and data) to the given stream
	 * 
	 * @param metricId
	 *            metric id
	 * @param dataTimestamp
	 *            data timestamp
	 * @param data
	 *            data value
	 * @param metricPool
	 *            destination output stream
	 * @return true if the data is not empty
	 * @throws IOException
	 *             thrown when fail to write data to stream
	 */
	public static boolean writeRecord(long metricId, long dataTimestamp, byte[] data, ByteArrayOutputStream metricPool)
		throws IOException {
		// A null data array throws NullPointerException here, before anything is written to the
		// stream.
		byte[] hdr = ByteUtils.packHeader(metricId, data.length);
		metricPool.write(hdr);
		metricPool.write(data);

		int dataLen = data.length;
		Logger.debug(TAG, "write " + dataLen + " bytes");
		// An empty payload still writes its header; the return value only reports whether any data
		// bytes followed.
		return dataLen != 0;
	}

	/**
	 * purge the oldest items of all metrics until the total freed size reaches
	 * the given limit
	 * 
	 * @param metrics
	 *            capacities of all metrics
	 * 
	 * @param maxDatabaseSize
	 *            the number of bytes to free
	 * @return the number of purged metrics
	 */
	public int purge(HashMap<Long, Metric> metrics, long maxDatabaseSize) {
		if (metrics != null) {
			int numberOfMetricPurged = 0;
			long purgeSize = 0;
			// Each metric is trimmed oldest-first (ascending _id). purgeSize is counted across all
			// metrics, so once the limit is reached, each remaining metric still loses one row.
			for (long metricId : metrics.keySet()) {
				if (countItems(metricId) == 0) {
					continue;
				}
				Cursor c = null;
				try {
					c = queryMetric(metricId);
					if (c != null && c.moveToFirst()) {
						while(true){
							byte[] data = c.getBlob(3);
							if(data != null){
								Logger.debug(TAG,String.valueOf(data.length)+" bytes freed");
								purgeSize += data.length;
							}
							// Rows are deleted one at a time while the cursor is open; the freed
							// size counts blob bytes only, not row overhead.
							deleteMetric(c.getInt(0), false);
							// The row already deleted is counted before the check, so the freed
							// size can go past maxDatabaseSize by up to one blob.
							if (purgeSize >= maxDatabaseSize  || !c.moveToNext() ) {
								break;
							}
						}

						Logger.debug(TAG, "purge for " + String.format("0x%08x", metricId));

						numberOfMetricPurged++;

					}

				} catch (Exception e) {
					Logger.debug(TAG, e.getMessage());
				} finally {
					if (c != null) {
						c.close();
					}
				}
			}
			Logger.debug(TAG, purgeSize + " bytes freed on server side");
			return numberOfMetricPurged;
		}
		return 0;
	}

	/**
	 * save data
	 * 
	 * @param metricId
	 *            metric id
	 * @param time
	 *            data timestamp
	 * @param data
	 *            data value
	 * @param sessionLimit
	 *            destination capacity
	 * @return id of inserted item in table "mt"
	 */
	public long saveMetric(long metricId, long time, byte[] data, int sessionLimit) {
		ContentValues cv;
		int count = countItems(metricId);
		if (count != 0) {
			Logger.debug(TAG, "metric " + String.format("0x%08x", metricId) + " num: " + count);
		}
		Logger.debug(TAG, "destination capacity is " + sessionLimit);
		databaseManager.getDatabase();
		Cursor tempCursor = null;
		Cursor c = null;
		// Trims the metric to sessionLimit - 1 rows so that, after the insert, it holds
		// sessionLimit. Example: limit 5 and 7 rows; the fifth-newest _id is found and it and every
		// older row are deleted, leaving 4, then 5 after the insert.
		if (count >= sessionLimit) {
			Logger.debug(TAG, "start to delete old items...");
			try {
				c = queryMetric(metricId, "DESC");
				if (c != null && c.moveToLast()) {
					// With sessionLimit 1 the newest row is the cutoff, so every row of the metric
					// is deleted before the insert.
					tempCursor = databaseManager.rawQuery("select _id from mt where m = " + metricId
						+ " order by _id desc limit " + sessionLimit);
					if (tempCursor != null && tempCursor.moveToLast()) {
						int lastId = tempCursor.getInt(0);
						databaseManager.delete("mt", "_id<=" + lastId + " AND m = " + metricId, null);
					}
				}

			} catch (Exception e) {
				Logger.debug(TAG, e.getMessage());
			} finally {
				if (c != null && !c.isClosed()) {
					c.close();
				}
				if (tempCursor != null && !tempCursor.isClosed()) {
					tempCursor.close();
				}
			}
		}

		cv = new ContentValues();

		cv.put("m", metricId);
		cv.put("t", time);
		cv.put("d", data);

		// -1 means the insert failed or the database was closed; saveIntent checks for exactly
		// this value.
		long insertDBid = databaseManager.insert("mt", null, cv);
		databaseManager.close();
		return insertDBid;
	}

	/**
	 * query all items of specified metric in database (Ordered by database id
	 * ASC)
	 * 
	 * @param metricId
	 *            metric id
	 * @return result set
	 */
	public Cursor queryMetric(long metricId) {
		return queryMetric(metricId, "ASC");
	}
	
	/**
	 * query the items of the given metric ids; falls back to all items when
	 * the list is empty or nothing matches
	 * 
	 * @param listMetricId
	 *            metric ids
	 * @return result set
	 */

	public Cursor queryMetricList2(ArrayList<Long> listMetricId)
	{
		Cursor cs2 = null;
		
		// A null or empty list, or a list that matches no rows, returns every row in the table.
		if(listMetricId!= null && listMetricId.size()!= 0)
		{
			Logger.debug(TAG, "In queryMetricList(), metricId list is not null." );
	
			StringBuilder strBuilder2 = new StringBuilder(" IN ( ");
			for (int i = 0; i < listMetricId.size(); i++) {
				strBuilder2.append(listMetricId.get(i).longValue());
				if (i < listMetricId.size() - 1) {
					strBuilder2.append(", ");
				}
			}
			strBuilder2.append(" ) ");
			
			cs2= databaseManager.rawQuery("select * from mt where m" + strBuilder2.toString() 
					+ " order by _id " + "ASC ");
			
			//when metric id in parameter query nothing
			if(cs2 == null || cs2.getCount() == 0)
			{
				Logger.debug(TAG, "In queryMetricList(), No this particular metric items, so query all items in DB.");
				if (cs2 != null)
					cs2.close();
				return queryAll();
			}
			else
			{
				return cs2;
			}
		}
		
		//when no metric id is given
		Logger.debug(TAG, "In queryMetricList(), query all items in DB." );
		return queryAll();
	}

	/**
	 * open database
	 * 
	 * @return instance of MetricStore
	 */
	public MetricStore open() {
		databaseManager.getDatabase();
		return this;
	}

	/**
	 * save intent object
	 * 
	 * @param metricIntent
	 *            intent object
	 * @param now
	 *            timestamp
	 * @param sessionLimit
	 *            the maximum number of items
	 */
	public synchronized void saveIntent(MetricIntent metricIntent, long now, int sessionLimit) {
		if (metricIntent == null) {
			Logger.error(TAG, "data is empty");
		} else {
			if (saveMetric(metricIntent.metricId, now, metricIntent.metricData, sessionLimit) == -1) {
				Logger.error(TAG, "insert data to db failed!!!!");
			} else {
				// A null metricData throws inside saveMetric before this point is reached.
				Logger.debug(TAG, "inserted " + new String(metricIntent.metricData));
			}
		}
	}

	/**
	 * delete invalid items
	 * 
	 * @param pf1
	 *            right Profile
	 * @param pf2
	 *            latest Profile
	 */
	public void setCapacities(Profile pf1, Profile pf2) {
		if (pf1 == null || pf2 == null) {
			Logger.debug(TAG, "setCapacitys parameter is null");
			return;
		}
		HashMap<Long, Metric> currConfig = pf2.getMetrics();
		ArrayList<Metric> metricsNotChanged = new ArrayList<Metric>();
		ArrayList<Long> metricsToPurge = new ArrayList<Long>();
		// Metrics that are only in pf2 are ignored. Metrics in both keep the capacity from pf1,
		// not the one from pf2.
		for (long id : pf1.getMetrics().keySet()) {
			if (currConfig.containsKey(id)) {
				metricsNotChanged.add(pf1.getMetrics().get(id));
			} else {
				metricsToPurge.add(id);
			}
		}
		databaseManager.getDatabase();
		for (Metric metric : metricsNotChanged) {
			long metricId = metric.id;
			int currentCapacity = metric.maxItem;
			int count = countItems(metricId);

			if (count > currentCapacity) {
				Cursor c = null;
				Cursor tempCursor = null;
				try {
					c = queryMetric(metricId, "DESC");
					if (c != null && c.moveToLast()) {
						Logger.debug(TAG, "try to shrink the capacity");
						// Keeps the newest currentCapacity rows. Example: capacity 3 and 5 rows;
						// the third-newest _id becomes the cutoff and 2 rows are deleted.
						tempCursor = databaseManager.rawQuery("select _id from mt where m = " + metricId
							+ " order by _id desc limit " + currentCapacity);
						if (tempCursor != null && tempCursor.moveToLast()) {
							int last_id = tempCursor.getInt(0);
							databaseManager.delete("mt", "_id<" + last_id + " AND m = " + metricId, null);
						}
						Logger.debug(TAG, "change capacity:" + String.format("0x%08x", (long) metric.id));

					}

				} catch (Exception e) {
					Logger.debug(TAG, e.getMessage());
				} finally {
					if (c != null) {
						c.close();
					}
					if (tempCursor != null) {
						tempCursor.close();
					}
				}

			}
		}

		for (int i = 0; i < metricsToPurge.size(); i++) {
			long metricId = metricsToPurge.get(i);
			Logger.debug(TAG, "remove metric data for (" + String.format("0x%08x", metricId) + ")");
			// Deletes every row of a metric that is no longer in pf2.
			removeMetricData(metricId);
		}
		databaseManager.close();

	}

	/**
	 * delete metric from database
	 * 
	 * @param id
	 *            database id
	 * @param inTransaction
	 *            whether to open the database before and close it after
	 * @return true if success
	 */
	public boolean deleteMetric(long id, boolean inTransaction) {
		boolean success = false;
		// The delete itself does not open the database; getDatabase() must already have run when
		// inTransaction is false.
		if (inTransaction) {
			databaseManager.getDatabase();
		}
		if (databaseManager.delete("mt", "_id=" + id, null) > 0) {
			success = true;
		}
		if (inTransaction) {
			databaseManager.close();
		}
		return success;
	}

	/**
	 * count metric in table mt
	 * 
	 * @param metricId
	 *            metric id (counts all items if metricId is less than zero)
	 * @return the count of metric
	 */
	public int countItems(long metricId) {
		Cursor cursor = null;
		int count = 0;
		try {

			databaseManager.getDatabase();
			// A negative id counts all rows. Any failure returns 0, which callers take to mean "no
			// items".
			if (metricId < 0) {
				cursor = databaseManager.rawQuery("select count(*) from mt");
			} else {
				cursor = databaseManager.rawQuery("select count(*) from mt where m = " + metricId);
			}

			if (cursor != null) {
				cursor.moveToFirst();
				count = cursor.getInt(0);
			}
		} catch (Exception e) {
			Logger.debug(TAG, e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			databaseManager.close();
		}
		Logger.debug(TAG, String.format("metric 0x%08x has %d items in database", metricId, count));
		return count;
	}

	/**
	 * close database
	 */
	public void close() {
		databaseManager.close();
	}

	/**
	 * get current metric database cache file size
	 * 
	 * @return metric database cache file size
	 */
	public long getDatabaseSize() {
		// Measures the whole database file, free pages included, so deleting rows does not shrink
		// this figure.
		File metricFile = context.getDatabasePath("u.db");
		long result = 0;
		if (metricFile.exists()) {
			result = metricFile.length();
		}
		return result;
	}

	/**
	 * delete all items of the metric from database
	 * 
	 * @param metricId
	 *            metric id
	 * @return true if any item was deleted
	 */
	public boolean removeMetricData(long metricId) {
		Cursor metricCursor = null;
		boolean removed = false;
		try {
			metricCursor = queryMetric(metricId);
			// The cursor opened above is only closed again; the result depends on the delete
			// alone.
			removed = databaseManager.delete("mt", "m=" + metricId, null) > 0;
		} catch (Exception e) {
			Logger.debug(TAG, e.getMessage());
		} finally {
			if (metricCursor != null && !metricCursor.isClosed()) {
				metricCursor.close();
			}
		}
		return removed;
	}

	/**
	 * query all metrics in database
	 * 
	 * @return result set
	 */
	public Cursor queryAll() {
		return databaseManager.query("mt", new String[] { "_id", "m", "t", "d" }, null, null, null, null, null);
	}

	/**
	 * delete all items in the metric database
	 * 
	 * @return the number of deleted items
	 */
	public int getTotalCount() {
		databaseManager.getDatabase();
		// A where clause of "1" matches every row; the return value is the deleted count, not the
		// number of rows left.
		int cnt = databaseManager.delete("mt", "1", null);
		databaseManager.close();
		return cnt;
	}
}
