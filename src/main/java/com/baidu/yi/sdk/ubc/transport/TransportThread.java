/*
 * A single background worker that batches stored metric records, uploads them and deletes them
 * once the server accepts them. run loops forever: when canUpload refuses, it waits on lock until
 * wakeUp notifies it. Otherwise loadFromDb fills uploadBuffer.items from the MetricStore under a
 * size limit, generateUploadData2 writes their records into uploadBuffer.buffer, and the loop
 * gzips the result and computes its MD5. uploadChunk then posts it through HttpTransport and reads
 * the reply with handleUploadResult. On success the traffic is recorded and the rows are deleted;
 * on failure, timestamps in UbcPreferences hold off the next attempt. The uploading flag makes
 * wakeUp skip notifications while a pass runs, and lock guards the item list.
 */
package com.baidu.yi.sdk.ubc.transport;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.baidu.yi.sdk.ubc.UBCService;
import com.baidu.yi.sdk.ubc.database.MetricStore;
import com.baidu.yi.sdk.ubc.profile.ProfileManager;
import com.baidu.yi.sdk.ubc.profile.XmlParser;
import com.baidu.yi.sdk.ubc.upload.AppConfig;
import com.baidu.yi.sdk.ubc.upload.Metric;
import com.baidu.yi.sdk.ubc.upload.MetricPayload;
import com.baidu.yi.sdk.ubc.upload.UploadXml;
import com.baidu.yi.sdk.ubc.util.ByteUtils;
import com.baidu.yi.sdk.ubc.util.ConnectionPolicy;
import com.baidu.yi.sdk.ubc.util.DateUtils2;
import com.baidu.yi.sdk.ubc.util.EventType;
import com.baidu.yi.sdk.ubc.util.Logger;
import com.baidu.yi.sdk.ubc.util.UbcPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class TransportThread implements Runnable {
    static final String TAG = TransportThread.class.getSimpleName();

    /**
     * Created by getInstance on its first call and never replaced afterwards.
     */
    private static TransportThread instance = null;

    /**
     * The monitor the run loop waits on and wakeUp notifies; it also guards adding to, reading,
     * deleting from and clearing uploadBuffer.items.
     */
    private Object lock = new Object();
    private Context context = null;

    private Thread thread = null;

    private UbcPreferences prefs;
    private MetricStore database;
    private ProfileManager profileManager;
    private ConnectionPolicy networkMonitor = null;

    /**
     * Holds the batch of the current pass: the loaded items and their merged bytes. It is emptied
     * after each upload attempt and by start2.
     */
    private UploadBuffer uploadBuffer = new UploadBuffer();
    private boolean lastUploadFailed = false;

    private TransportThread(Context context) {
        this.context = context;

        prefs = UbcPreferences.getInstance(context);
        database = MetricStore.getInstance(context);
        profileManager = ProfileManager.getInstance(this.context, prefs, database);
        networkMonitor = ConnectionPolicy.getInstance(this.context);
        Logger.debug(TAG, "GOD! Enter UBCTransportThread!");
        clearBuffer();

    }

    /**
     * Used only to print times in canUpload's log, and canUpload is called only from the run
     * thread.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");

    /**
     * Returns the weight of the metric in the current profile, or -1 when the profile has no
     * metric with that id; loadFromDb uses it as the batch priority.
     */
    private int getMetricState(long metricId) {
        HashMap<Long, Metric> metricList = profileManager.getProfile().getMetrics();
        if (metricList.containsKey(metricId)) {
            Metric metric = metricList.get(metricId);
            return metric.weight;
        }
        return -1;
    }

    /**
     * Turns the HTTP result into a code for uploadChunk. It returns 1 when the server asks for
     * another upload, 0 when it reports all data uploaded, and -2 for mask 0x105. It returns -1
     * for any other mask, an empty or unrecognised reply, or any exception, such as a null payload
     * failing on getMask. Throughput is recorded with the upload's length only in the first three
     * cases.
     */
    private int handleUploadResult(MetricPayload payload, byte[] upload) {
        int rst = -1; // default, upload failed.
        try {
            int responseMask = payload.getMask();
            // request went through, check the server's response
            if (responseMask == 0) {

                byte[] response = payload.getData();
                if (response == null) {
                    Logger.warn(TAG, "server's response is empty");
                } else {

                    XmlParser parser = new XmlParser(response);
                    // The parsed status is compared with 4 and 6 only; any other value leaves rst
                    // at -1.
                    int result = UploadXml.parseUploadResponse(parser);
                    if (4 == result) {
                        Logger.debug(TAG, "Metrics need to upload again");

                        // only store successful and whole upload shot throughput
                        ConnectionPolicy.getInstance(context).recordThroughput(upload.length);

                        rst = 1; // need to upload again
                    } else if (6 == result) { // finish upload
                        Logger.debug(TAG, "All metrics have been uploaded completely");

                        // only store successful and whole upload shot throughput
                        ConnectionPolicy.getInstance(context).recordThroughput(upload.length);

                        rst = 0; // finished upload
                    } else {
                        Logger.warn(TAG, "STAGE: UploadData processs aborted");
                    }
                }
            } else if (responseMask == 0x105) { // this mask is 261, it is a
                // special mask: upload
                // successful but the
                // response is not gziped
                Logger.debug(TAG, "upload is succesfull, but response is not gziped!!");

                // only store successful and whole upload shot throughput
                ConnectionPolicy.getInstance(context).recordThroughput(upload.length);

                rst = -2;
            } else { // upload is unsuccessful, other code means error
                Logger.debug(TAG, " cannot be sent to server.");
            }

        } catch (Exception e) {
            Logger.debug(TAG, "Exception" + e.getMessage());
        }

        return rst;
    }

    /**
     * Synchronized, so concurrent first calls build only one instance. The context of the first
     * call is kept and later arguments are ignored.
     */
    public synchronized static TransportThread getInstance(Context context) {
        if (instance == null) {
            Logger.debug(TAG, "GOD! Enter Create UBCTransportThread!");
            instance = new TransportThread(context);
        }
        return instance;
    }

    /**
     * get the ids of all metrics if priority is positive, else only those
     * with weight 0
     */
    private ArrayList<Long> getMetricIds(int priority) {
        // Ids follow the iteration order of the profile's map values; a profile without metrics
        // gives an empty list.
        ArrayList<Long> metricIdList = new ArrayList<Long>();
        HashMap<Long, Metric> metricList = profileManager.getProfile().getMetrics();

        if (priority > 0) {
            for (Metric metric : metricList.values())
                metricIdList.add(metric.id);
        } else {
            for (Metric metric : metricList.values())
                if (metric.weight == 0)
                    metricIdList.add(metric.id);
        }
        return metricIdList;
    }

    /**
     * merge the data of all items into the buffer of the upload buffer
     */

    private void generateUploadData2(ArrayList<UploadItem> metricDataList) {
        Logger.debug(TAG, "Enter generateUploadData()");

        HashMap<Long, Metric> metricList = profileManager.getProfile().getMetrics();

        // On an empty profile or an empty item list it returns without touching
        // uploadBuffer.buffer, which then keeps its old value, null after a clear.
        if (metricList == null || metricList.isEmpty()) {
            Logger.debug(TAG, "metric profile is null, return");
            return;
        }

        if (metricDataList == null || metricDataList.size() <= 0) {
            Logger.debug(TAG, "metricDataList is null or empty, return");
            return;
        }

        ByteArrayOutputStream mergedDatas;
        try {
            mergedDatas = new ByteArrayOutputStream();
            for (UploadItem item : metricDataList) {

                // writeRecord appends one record to the shared stream; an item it rejects is only
                // logged, so the merged bytes go out without it.
                if (!MetricStore.writeRecord(item.metricId, item.timestamp, item.data, mergedDatas)) {
                    Logger.debug(TAG, "Merge some metric item error, skip it; _id =  " + item.id);
                }
            }

            if (null == mergedDatas) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // Closing a ByteArrayOutputStream leaves its contents readable, so run can still call
            // toByteArray on it.
            mergedDatas.close();

            this.uploadBuffer.buffer = mergedDatas;
            Logger.debug(TAG, "Generated upload OutStream Data!!!!!! Data size is: " + mergedDatas.size());
        } catch (IOException e) {
        }

    }

    /**
     * True while run handles a batch. It is read and written only through synchronized methods on
     * this instance, so wakeUp sees the current value.
     */
    private boolean uploading = false;

    private synchronized void setUploading(boolean uploading) {
        this.uploading = uploading;

    }

    /**
     * Posts the gzipped batch with its priority and MD5 hex to the upload URL and turns
     * handleUploadResult's code into a success flag. Codes 0 and -2 count as success; -1 and any
     * other code, including 1, count as failure. Null data fails without sending a request.
     */
    private boolean uploadChunk(byte[] uploadData, int priority, String md5) {

        if (uploadData == null) {
            Logger.warn(TAG, "no data to be uploaded");
            return false;
        }

        Logger.debug(TAG, "[UPLOAD DATA]: Start upload. md5 is: " + md5);
        int result = handleUploadResult(HttpTransport.getInstance(context).uploadData(prefs.getUploadUrl(), uploadData, priority, md5), uploadData);

        if (result == -2) {
            Logger.debug(TAG, "[UPLOAD CHUNK]: upload chunk is successs, but response is not gzipped!!. ");
            return true;
        } else if (result == -1) { // upload failed
            Logger.debug(TAG, "[UPLOAD CHUNK]: upload chunk is failed. ");
            return false;
        } else if (result == 0) { // respond success, all done
            Logger.debug(TAG, "[UPLOAD CHUNK]: All chunk is finished. ");
            return true;
        }
        return false;
    }

    /**
     * add the uploaded bytes to the stored traffic, after a successful upload
     */

    private void recordTraffic(int len) {

        // Only connection types 1 and 2 are counted: the total stored under smwt grows by len and
        // stut gets the current time. Type 0 stores nothing and only logs.
        int netType = networkMonitor.getConnectionType();
        long currentFlow = 0L;

        if (netType == 1 || netType == 2) {
            currentFlow = prefs.getLong("smwt") + len;
            prefs.putLong("smwt", currentFlow);
            prefs.putLong("stut", System.currentTimeMillis());

        } else {
            Logger.debug(TAG, "unkown network type");
        }
    }

    /**
     * Deletes each row of the batch by its database id. run calls this under lock and only after a
     * successful upload, so a failed batch stays stored for the next pass.
     */
    private void markUploaded(ArrayList<UploadItem> datas) {
        for (UploadItem data : datas) {
            database.deleteMetric(data.id, true);
        }
    }

    /**
     * check whether we have any data in sqlite
     * 
     * @return true if there is at least one record, or else false
     */
    private boolean hasPendingData() {
        // The store is opened only for this count and closed right after it; -1L is passed to
        // countItems as given.
        database.open();
        int count = database.countItems(-1L);
        database.close();

        return count > 0;
    }

    /**
     * Fills the buffer in cursor order, always taking the first item, until the next item would reach the limit: 102400 bytes, or
     * 20480 on mobile with only weight-0 metrics. For example, items of 10000 and 10472 bytes
     * count as 10008 and 10480 and total 20488, so on mobile the second one stops the loop.
     */
    private boolean loadFromDb() {
        // On connection type 2 the query is narrowed to weight-0 metric ids and the limit drops to
        // 20480. Otherwise null is passed as the id list and the limit stays 102400.
        int type = networkMonitor.getConnectionType();
        ArrayList<Long> highPriorityMetricIds = null;
        int size = 102400;
        if (type == 2) {

            Logger.debug(TAG, "In loadFromDB(), GPRS NetWork. ");
            highPriorityMetricIds = getMetricIds(0);

            Logger.debug(TAG, "In loadFromDB(), High priority metric size is:" + highPriorityMetricIds.size());
            size = 20480;
        }
        database.open();
        Cursor cursor = this.database.queryMetricList2(highPriorityMetricIds);
        if (null == cursor || cursor.getCount() <= 0) {
            Logger.debug(TAG, "In loadFromDB(), no fit item in DB, return from loadFromDB()");
            if (null != cursor) {
                cursor.close();
            }
            return false;
        }

        cursor.moveToFirst();
        // The weight of the first row's metric becomes the priority of every item in the batch; it
        // is -1 when that metric is not in the profile.
        int weight = getMetricState(cursor.getLong(1));
        int count = cursor.getCount();
        Logger.debug(TAG, "In loadFromDB(), Size of items is:" + count);
        cursor.moveToFirst();
        int total = 0;

        while (cursor.isAfterLast() == false) {
            UploadItem newItem = new UploadItem();
            // Cursor columns are read as 0 row id, 1 metric id, 2 timestamp and 3 data blob.
            newItem.id = cursor.getLong(0);
            newItem.metricId = cursor.getLong(1);
            newItem.data = cursor.getBlob(3);
            Logger.debug(TAG, "data len = " + (newItem.data == null ? "NULL" : newItem.data.length));

            newItem.timestamp = cursor.getLong(2);
            newItem.priority = weight;

            Logger.debug(TAG, "In loadFromDB(), items metric Id:" + newItem.metricId);

            // use (8 + data) to calculate the chunk size
            long itemSize = 8 + newItem.data.length;
            Logger.debug(TAG, "In loadFromDB(), dataLength == " + itemSize);

            // With >= an item that reaches the limit exactly is dropped too; the first item is
            // always taken, even when it alone reaches the limit.
            if (total > 0 && total + itemSize >= size) {
                // this item will make the total size over the limit of
                // single post. drop it
                break;
            }

            total += itemSize;
            Logger.debug(TAG, "In loadFromDB(), chunckSize == " + total);

            // clearBuffer empties this same list under lock, so additions take the lock too.
            synchronized (lock) {
                Logger.debug(TAG, "GOD! Enter mList add!");
                uploadBuffer.items.add(newItem);
            }

            // move to next item
            cursor.moveToNext();
        }

        Logger.debug(TAG, String.format("In loadFromDB(), Finally upload metric count = %d, dataSize = %d", uploadBuffer.items.size(), total));

        cursor.close();
        database.close();
        return true;
    }

    /**
     * Checks run in order: an earlier failure, stored data, a connection, the wifi-only setting on
     * mobile, and finally whether DateUtils2 finds the last upload time expired. The first check
     * that fails returns false and makes run wait.
     */
    private boolean canUpload() {
        if (lastUploadFailed) {
            Logger.debug(TAG, "Can't upload now, last upload is failed");
            return false;
        }

        if (!hasPendingData()) {
            Logger.debug(TAG, "Can't upload now, no data.");
            return false;
        }

        // connection type: 0 none, 1 wifi, 2 mobile
        int netType = networkMonitor.getConnectionType();
        if (netType == 0) {
            Logger.debug(TAG, "Can't upload now, no network!!");
            return false;
        }

        if (AppConfig.wifiOnly && netType == 2) {
            Logger.debug(TAG, "Can't upload now, WiFi Only. current is mobile network.");
            return false;
        }

        String currentNetwork = netType == 1 ? "WIFI" : "MOBILE";
        // lut is set after a successful upload, and also after a second failure in a row, so both
        // hold off the next attempt.
        long lastUploadTime = prefs.getLong("lut");

        boolean isExpired = DateUtils2.isExpired(lastUploadTime);
        Logger.debug(
            TAG,
            String.format(
                "In canUploadData(), CurrentNetwork=%s, WifiOnly=%b, LastUploadTime=%s, currentTime=%s, UploadCycle=%dh, CanUpload=%b", currentNetwork,
                AppConfig.wifiOnly, dateFormat.format(new Date(lastUploadTime)), dateFormat.format(new Date()), AppConfig.uploadCycle, isExpired));
        return isExpired;
    }

    /**
     * clear the loaded items and the merged data of the upload buffer
     */
    private void clearBuffer() {
        Logger.debug(TAG, "GOD! Enter UBCTransportThread clear()!");
        synchronized (lock) {
            if (uploadBuffer != null) {
                uploadBuffer.clear();
            }
        }
    }

    /**
     * Empties the buffer and starts the worker thread only on the first call; later calls only
     * clear the buffer.
     */
    public void start2() {
        clearBuffer();
        Logger.debug(TAG, "GOD! Enter start()!");

        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    /**
     * Notifies the loop waiting on lock only when no upload is running. A wake-up that arrives
     * during a pass is dropped, not queued.
     */
    public void wakeUp() {
        try {
            synchronized (lock) {
                if (!isUploading()) {
                    Logger.debug(TAG, "notify success");
                    lock.notify();
                } else {
                    Logger.debug(TAG, "handle last upload, wait for next notify");
                }
            }
        } catch (Exception e) {
        }
    }

    public synchronized boolean isUploading() {
        return uploading;
    }

    /**
     * Runs for the life of the thread started by start2; each pass uploads at most one batch.
     */
    @Override
    public void run() {
        while (true) {
            try {
                if (!canUpload()) {
                    synchronized (lock) {
                        Logger.debug(TAG, "can not upload now, so enter wait()...");
                        // wait releases lock until wakeUp calls notify; the continue then runs
                        // every check again.
                        lock.wait();
                    }
                    continue;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // This finally runs on every path through the try, including the continue after a
                // wait, so a failure flag left by the last pass blocks only until the next
                // wake-up.
                this.lastUploadFailed = false;
            }
            Logger.debug(TAG, "Can upload data now...");

            // Set before loading, so that wakeUp skips notify while this pass runs.
            setUploading(true);
            // When loading fails the uploading flag is cleared and the loop waits for the next
            // wake-up.
            if (!loadFromDb()) {
                Logger.debug(TAG, "loadFromDB failed, return beginning of loop");
                synchronized (lock) {
                    setUploading(false);
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                continue;
            }
            // generate upload data and upload
            Logger.debug(TAG, "GOD! Enter mList read!");

            UploadItem firstItem;
            synchronized (lock) {
                if (uploadBuffer.items.size() > 0) {
                    // get a reference of the first item to get priority
                    firstItem = uploadBuffer.items.get(0);
                } else {
                    // An empty list clears the flag and goes straight back to canUpload without
                    // waiting.
                    setUploading(false);
                    continue;
                }
            }
            generateUploadData2(uploadBuffer.items);
            int filesize = 0;
            boolean success;
            try {
                // start upload
                byte[] gzipedData = ByteUtils.gzip(uploadBuffer.buffer.toByteArray());
                String md5 = ByteUtils.md5Hex(gzipedData);
                filesize = gzipedData.length;

                Logger.debug(TAG, "UploadData....");
                success = uploadChunk(gzipedData, firstItem.priority, md5);
            } catch (Exception e) {
                Logger.warn(TAG, e.getMessage());
                setUploading(false);
                // An exception here is handled as a failed upload.
                success = false;
            }
            if (success) {
                Logger.debug(TAG, "UploadData successfully!!!!!!");
                this.recordTraffic(filesize);
                synchronized (lock) {
                    // delete records which has been uploaded
                    markUploaded(uploadBuffer.items);
                }
                // canUpload measures its expiry from lut, so the next pass waits until this time
                // expires.
                prefs.putLong("lut", System.currentTimeMillis());
            } else {
                // luft holds the time of the previous failure. When it has not expired yet, this
                // failure also moves lut to now, so canUpload holds off until lut expires. In both
                // cases luft becomes now and lastUploadFailed blocks the next check.
                if (!DateUtils2.isExpired(prefs.getLong("luft"))) {
                    // the last failed upload is not expired either: store this time as upload time, avoid to upload again.
                    Logger.debug(TAG, "UploadData failed 2 times!!! save upload time");
                    prefs.putLong("lut", System.currentTimeMillis());
                }

                prefs.putLong("luft", System.currentTimeMillis());
                lastUploadFailed = true;
            }
            // clear queue
            synchronized (lock) {
                Logger.debug(TAG, "GOD! Enter mList clear in run()!");
                // The buffer is emptied after every attempt; rows that were not deleted stay in
                // the store and are loaded again on a later pass.
                uploadBuffer.clear();
            }

            setUploading(false);

            // Each finished pass asks UBCService, through startService, to handle STOP_SERVICE.
            Intent serviceIntent = new Intent();
            serviceIntent.setClass(context, UBCService.class);
            serviceIntent.putExtra("EVENT", EventType.STOP_SERVICE);
            context.startService(serviceIntent);
        }
    }
}
