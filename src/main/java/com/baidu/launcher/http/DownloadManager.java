/*
 * Singleton registry of downloads. startDownload writes a pending row through the content resolver
 * and keeps an HttpTaskEntry under the new row id in the tasks list. DownloadQueue later looks the
 * entry up with find and drops it with remove once the transfer ends. Every access to tasks holds
 * the list's own lock, because entries are added on callers' threads and removed on the queue's
 * worker thread. Removal goes through a TaskRemover that is handed this manager.
 */
package com.baidu.launcher.http;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.baidu.launcher.util.DownloadDbContract;

import java.io.File;
import java.util.ArrayList;

/**
 * Registers downloads: each gets a row in the download table, whose id names it in DownloadQueue.
 */
public class DownloadManager {

    private static DownloadManager sInstance;

    /**
     * Guarded by its own monitor in startDownload, find and remove.
     */
    final ArrayList<HttpTaskEntry> tasks = new ArrayList<HttpTaskEntry>();
    private final TaskFilter filter = new TaskRemover(this);

    public static synchronized DownloadManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        return sInstance;
    }

    public long startDownload(Context context, String url, String path, String mimeType,
            String title, String description, boolean wifiOnly, boolean visible, int notifyType) {
        // Delegates with resume false.
        return startDownload(context, url, path, mimeType, title, description, wifiOnly, visible,
                notifyType, false);
    }

    /** Returns the new row id, or -1 when the row could not be written. */
    public long startDownload(Context context, String url, String path, String mimeType,
            String title, String description, boolean wifiOnly, boolean visible, int notifyType,
            boolean resume) {
        final ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("dest", path);
        // Only the last path segment is stored, e.g. /sdcard/themes/a.zip gives a.zip.
        values.put("file_name", new File(path).getName());
        values.put("mime_type", mimeType);
        values.put("title", title);
        values.put("description", description);
        // Rows start pending; DownloadQueue2.startNext later picks pending rows in id order.
        values.put("status", DownloadDbContract.STATUS_PENDING);
        values.put("download_date", System.currentTimeMillis());
        values.put("wifionly", wifiOnly ? 1 : 0);
        final Uri uri = context.getContentResolver().insert(DownloadDbContract.downloadUri, values);
        // A null uri means the insert produced no row, so nothing is tracked.
        if (uri == null) {
            return -1;
        }
        // parseId takes the trailing id segment, e.g. a uri ending in /42 gives 42, which becomes
        // the task id used by DownloadQueue.
        final long id = ContentUris.parseId(uri);
        synchronized (tasks) {
            tasks.add(new HttpTaskEntry(id, url, path, notifyType, mimeType));
        }
        return id;
    }

    HttpTaskEntry find(long taskId) {
        synchronized (tasks) {
            for (HttpTaskEntry entry : tasks) {
                if (entry.taskId == taskId) {
                    return entry;
                }
            }
        }
        // Null when the id was never registered or has already been removed.
        return null;
    }

    void remove(long taskId) {
        synchronized (tasks) {
            // The lock is held here too, so a removal cannot interleave with find or with an add.
            filter.removeByTaskId(taskId);
        }
    }
}
