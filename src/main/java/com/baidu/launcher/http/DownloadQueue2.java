/*
 * Pulls pending rows from the download table and hands the oldest to DownloadQueue.start. The
 * count of running rows is the only guard against starting a second download. addTask only
 * registers the row through DownloadManager, so the caller must later call refresh or startNext;
 * addWallpaperTask registers and calls refresh itself. removeDownload drops both the in-memory
 * entry and the row.
 */
package com.baidu.launcher.http;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.launcher.util.DownloadDbContract;

/**
 * The theme downloads wait in the download table; this starts them one after another.
 */
public class DownloadQueue2 {

    private static DownloadQueue2 sInstance;

    public static synchronized DownloadQueue2 getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadQueue2();
        }
        return sInstance;
    }

    /** Starts the oldest waiting download unless one is running. */
    public void refresh(Context context) {
        if (count(context, DownloadDbContract.STATUS_RUNNING) == 0) {
            startNext(context);
        }
    }

    public void startNext(Context context) {
        final Cursor c = context.getContentResolver().query(DownloadDbContract.downloadUri,
                new String[] {"_id"}, "status=?",
                new String[] {String.valueOf(DownloadDbContract.STATUS_PENDING)}, "_id");
        if (c == null) {
            return;
        }
        try {
            // No pending row means there is nothing to start.
            if (c.moveToFirst()) {
                DownloadQueue.getInstance(context).start(c.getLong(0));
            }
        } finally {
            // Closed in finally, so an exception from start does not leak the cursor.
            c.close();
        }
    }

    /** Queues a download to the file path given; it waits until startNext picks it. */
    public long addTask(Context context, String title, String path, String mimeType, String url,
            String description, boolean wifiOnly, boolean visible, int notifyType) {
        // Returns the row id, or -1 when DownloadManager could not write the row.
        return DownloadManager.getInstance().startDownload(context, url, path, mimeType, title,
                description, wifiOnly, visible, notifyType);
    }

    /** Queues a wallpaper download straight to its cache file; it starts unless one is running. */
    public long addWallpaperTask(Context context, String url, String dest, String mimeType, String title,
            String description, boolean wifiOnly, boolean visible, int notifyType) {
        long id = DownloadManager.getInstance().startDownload(context, url, dest, mimeType, title,
                description, wifiOnly, visible, notifyType);
        // This starts the oldest pending row, which is the new task only when nothing older is
        // waiting.
        refresh(context);
        return id;
    }

    public void removeDownload(Context context, long id) {
        // The entry is dropped before the row is deleted; a transfer already on the worker thread
        // keeps its own reference and runs on.
        DownloadManager.getInstance().remove(id);
        context.getContentResolver().delete(Uri.parse(DownloadDbContract.downloadUri + "/" + id),
                null, null);
    }

    private int count(Context context, int status) {
        final Cursor c = context.getContentResolver().query(DownloadDbContract.downloadUri,
                new String[] {"_id"}, "status=?", new String[] {String.valueOf(status)}, null);
        if (c == null) {
            // A null cursor counts as zero, which lets refresh start a download.
            return 0;
        }
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }
}
