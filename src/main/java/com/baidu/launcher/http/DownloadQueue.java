/*
 * Singleton bound to the application context that moves a registered download through the table.
 * start marks the row running, then a single-thread executor fetches the file via
 * HttpTaskEntry.downloadFile, which calls back reportProgress on each whole percent. When the
 * fetch ends, the row gets success or failed and the entry is dropped from DownloadManager. A
 * completion broadcast then goes out, followed by the intent stored through setOptions if the file
 * arrived.
 */
package com.baidu.launcher.http;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.launcher.util.DownloadDbContract;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the downloads DownloadManager registered, one at a time, keeping their rows in the download
 * table up to date and announcing their progress and end with the download_progress and
 * download_completed broadcasts.
 */
public class DownloadQueue {

    private static DownloadQueue sInstance;

    private final Context context;
    /**
     * One worker thread, so a second start waits until the first transfer ends.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Keyed by row id; written by setOptions on the caller's thread and read and removed on the
     * worker thread.
     */
    private final HashMap<Long, Intent> completeIntents = new HashMap<Long, Intent>();

    private DownloadQueue(Context context) {
        // Application context, so the long-lived singleton does not hold an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadQueue getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadQueue(context);
        }
        return sInstance;
    }

    /** The intent given here is broadcast when the download succeeds. */
    public void setOptions(long id, boolean notify, String notifyTitle, boolean install,
            Intent completeIntent, boolean deleteOnFail, Intent failIntent) {
        if (completeIntent != null) {
            // A null intent leaves any intent stored earlier for this id in place.
            completeIntents.put(id, completeIntent);
        }
    }

    public void start(final long id) {
        final HttpTaskEntry entry = DownloadManager.getInstance().find(id);
        // Ids with no tracked entry are ignored, and their row status is left as it is.
        if (entry == null) {
            return;
        }
        // Marked running before queueing, so DownloadQueue2.refresh sees a running row and does
        // not start another.
        setResult(id, DownloadDbContract.STATUS_RUNNING);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final File file = HttpTaskEntry.downloadFile(entry.url, new File(entry.path),
                        DownloadQueue.this, entry);
                // A null file covers non-2xx replies and any exception during the fetch.
                final int status = file != null ? DownloadDbContract.STATUS_SUCCESS
                        : DownloadDbContract.STATUS_FAILED;
                setResult(id, status);
                // Dropped from the manager before broadcasting, so a listener that calls find for
                // this id gets null.
                DownloadManager.getInstance().remove(id);
                final Intent done = new Intent("com.baidu.launcher.independent.download_completed");
                done.putExtra("extra_id", id);
                done.putExtra("extra_result", status);
                done.putExtra("extra_notify_type", entry.notifyType);
                done.putExtra("extra_url", entry.url);
                context.sendBroadcast(done);
                // Removed whether or not the download succeeded, so a failed id does not keep its
                // intent for a later run.
                final Intent complete = completeIntents.remove(id);
                if (file != null && complete != null) {
                    context.sendBroadcast(complete);
                }
            }
        });
    }

    /**
     * Called on the worker thread from inside downloadFile; it only broadcasts, and the row's
     * sizes are written separately through updateProgress.
     */
    void reportProgress(HttpTaskEntry entry, long total, long current) {
        final Intent progress = new Intent("com.baidu.launcher.independent.download_progress");
        progress.putExtra("extra_id", entry.taskId);
        progress.putExtra("extra_mimetype", entry.mimeType);
        progress.putExtra("extra_url", entry.url);
        progress.putExtra("extra_total", total);
        progress.putExtra("extra_current", current);
        context.sendBroadcast(progress);
    }

    public void updateProgress(long id, long total, long current) {
        final ContentValues values = new ContentValues();
        values.put("total_size", total);
        values.put("current_size", current);
        update(id, values);
    }

    public void setResult(long id, int status) {
        final ContentValues values = new ContentValues();
        values.put("status", status);
        update(id, values);
    }

    private void update(long id, ContentValues values) {
        // Targets the single row by appending the id, e.g. downloadUri/42, so no where clause is
        // passed.
        context.getContentResolver().update(Uri.parse(DownloadDbContract.downloadUri + "/" + id),
                values, null, null);
    }
}
