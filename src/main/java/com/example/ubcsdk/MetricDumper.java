/*
 * Copies every row of the metric store into a file in the store's record format. dumpToFile calls
 * loadFromDb to read the rows into a MetricCluster, then generateUploadData to serialize them
 * through MetricStore.writeRecord into an in-memory stream kept in the cluster, and finally writes
 * those bytes out.
 */
package com.example.ubcsdk;

import android.content.Context;
import android.database.Cursor;

import com.baidu.yi.sdk.ubc.database.MetricStore;
import com.baidu.yi.sdk.ubc.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MetricDumper {
	private final static String TAG = MetricDumper.class.getSimpleName();
	private MetricStore database = null;
	public MetricDumper(Context context) {
		database = MetricStore.getInstance(context);
	}

	/**
	 * Opens the store and returns null when the query yields no rows, otherwise a cluster holding
	 * one MetricItem per row in cursor order.
	 */
	final private MetricCluster loadFromDb() {
		MetricCluster cluster = new MetricCluster();	
		database.open();

		// query the stored records
		Cursor items = database.queryMetricList2(null);
		//no fit item, so return
		if (items == null || items.getCount() <= 0) {
			Logger.debug(TAG, "In loadFromDB(), no fit item in DB, return from loadFromDB()");
			if (items != null)
				items.close();
			return null;
		}

		Logger.debug(TAG, "In loadFromDB(), Size of items is:" + items.getCount());
		items.moveToFirst();
		int totalSize = 0;
		while (!items.isAfterLast()) {
			MetricItem mi = new MetricItem();
			// Cursor columns are 0 row id, 1 metric id, 2 timestamp, 3 payload blob.
			mi.rowId = items.getLong(0);
			mi.metricId = items.getLong(1);
			mi.data = items.getBlob(3);
			mi.timestamp = items.getLong(2);
			Logger.debug(TAG, "In loadFromDB(), items metric Id:" + mi.metricId);
			cluster.items.add(mi);
			// Total payload bytes, used only for the log line below.
			totalSize += mi.data.length;
			items.moveToNext();
		}
		Logger.debug(TAG, String.format("Finally upload metric count=%d, dataSize=%d", cluster.items.size(), totalSize));
		items.close();
		database.close();
		return cluster;
	}
	final private void generateUploadData(MetricCluster cluster) {
		Logger.debug(TAG, "Enter generateUploadData()");
		ByteArrayOutputStream out = null;
		try {
			out = new ByteArrayOutputStream();
			long minTime = Long.MAX_VALUE;
			long maxTime = -1;
			for (MetricItem mi : cluster.items) {
				minTime = (minTime) > mi.timestamp ? (mi.timestamp) : minTime;
				maxTime = (maxTime) < mi.timestamp ? (mi.timestamp) : maxTime;
				
				// A record that writeRecord rejects is logged and left out; the remaining items
				// are still written.
				if (!MetricStore.writeRecord(mi.metricId, mi.timestamp, mi.data, out)) {
					Logger.debug(TAG, "Merge some metric item error, skip it; _id =  " + mi.rowId);
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		// The stream is stored in the cluster only on this path; after an exception above,
		// cluster.stream stays null.
		if (out != null) {
			try {
				out.close();
				cluster.stream = out;
				Logger.debug(TAG, "Generated upload OutStream Data!!!!!! Data size is: " + out.size());
			} catch (IOException e) {
				Logger.debug(TAG, "IOException" + e.getMessage());
			}
		}
	}
	
	public boolean dumpToFile(String filename) {
		MetricCluster cluster = loadFromDb();
		
		if (cluster != null) {
			generateUploadData(cluster);
			FileOutputStream o;
			try {
				o = new FileOutputStream(new File(filename));
				// If serialization returned early, stream is null here, this call throws, and the
				// catch below turns that into false.
				byte[] data = cluster.stream.toByteArray();
				o.write(data);
				o.flush();
				o.close();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Logger.debug(TAG, "dataCluster == null!!!!");
		}
		return false;
	}
}
