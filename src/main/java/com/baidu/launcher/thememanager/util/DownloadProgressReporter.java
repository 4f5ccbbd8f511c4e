/*
 * Process-wide singleton holding two tables under its own lock: download progress keyed by url,
 * and the set of installed theme keys. report and resetAll rebuild the progress table from the
 * download table, updateLocalInfo rebuilds the key set, and the update methods change single urls.
 * getProgress combines both tables into a fresh DownloadProgress for the list rows.
 */
package com.baidu.launcher.thememanager.util;

import android.content.Context;
import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Remembers how each theme download (by url) stands, from the download table (codes 101 waiting,
 * 105 running, 0 done, others failed) and from the installed theme keys, for the theme lists and
 * detail screens.
 */
public class DownloadProgressReporter {

    /**
     * Created lazily, under the class lock, on the first getInstance call.
     */
    private static DownloadProgressReporter sInstance;

    private final HashMap<String, DownloadProgress> mProgress = new HashMap<String, DownloadProgress>();
    private final HashSet<String> mInstalledKeys = new HashSet<String>();

    public static synchronized DownloadProgressReporter getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadProgressReporter();
        }
        return sInstance;
    }

    /** State of the download of url; 4 when a theme with key is installed. */
    public synchronized DownloadProgress getProgress(String url, String key) {
        // Always a new object, so callers cannot change stored entries.
        DownloadProgress p = new DownloadProgress();
        // An installed key wins over any download row.
        if (key != null && mInstalledKeys.contains(key)) {
            p.set(4, 0, 0);
            return p;
        }
        // An unknown url leaves the fresh object at state 0, the download button.
        DownloadProgress known = url == null ? null : mProgress.get(url);
        if (known != null) {
            p.status = known.status;
            p.state = known.state;
            p.progress = known.progress;
        }
        return p;
    }

    /** Takes a download-table code (101, 105, 0, other) for url. */
    public synchronized void updateProgress(String url, int code, long total, long current) {
        if (url == null) {
            return;
        }
        // Entries are reused, so each url has a single entry.
        DownloadProgress p = mProgress.get(url);
        if (p == null) {
            p = new DownloadProgress();
            mProgress.put(url, p);
        }
        int state;
        switch (code) {
            // Codes map to button states: 101 waiting gives 1, 105 running gives 2, 0 done gives 3
            // (installing). Any other code, failures included, gives 0, so the button offers the
            // download again.
            case 101:
                state = 1;
                break;
            case 105:
                state = 2;
                break;
            case 0:
                state = 3;
                break;
            default:
                state = 0;
                break;
        }
        p.set(state, total, current);
    }

    /**
     * Alias of updateProgress.
     */
    public void updateStatus(String url, int code, long total, long current) {
        updateProgress(url, code, total, current);
    }

    /**
     * Alias of updateProgress.
     */
    public void setProgress(String url, int code, long total, long current) {
        updateProgress(url, code, total, current);
    }

    /** Reads the theme rows of the download table: url, status, current_size, total_size. */
    public synchronized void updateDownloadStatus(Context context, Cursor cursor) {
        // Cleared first, even for a null or empty cursor, so downloads no longer in the table are
        // forgotten.
        mProgress.clear();
        if (cursor == null || cursor.isClosed() || !cursor.moveToFirst()) {
            return;
        }
        // getColumnIndex gives -1 for a missing column; missing sizes then count as 0, which makes
        // progress 0.
        int url = cursor.getColumnIndex("url");
        int status = cursor.getColumnIndex("status");
        int current = cursor.getColumnIndex("current_size");
        int total = cursor.getColumnIndex("total_size");
        // A do-while loop, because moveToFirst already placed the cursor on the first row.
        do {
            updateProgress(cursor.getString(url), cursor.getInt(status),
                    total < 0 ? 0 : cursor.getLong(total), current < 0 ? 0 : cursor.getLong(current));
        } while (cursor.moveToNext());
    }

    /** Reads the keys of the installed themes (column key). */
    public synchronized void updateLocalInfo(Cursor cursor) {
        // Same replace-all rule as the download table.
        mInstalledKeys.clear();
        if (cursor == null || cursor.isClosed() || !cursor.moveToFirst()) {
            return;
        }
        int key = cursor.getColumnIndex("key");
        do {
            mInstalledKeys.add(cursor.getString(key));
        } while (cursor.moveToNext());
    }

    /** Re-reads the theme downloads of the download table (cursor null: query it here). */
    public void report(Context context, Cursor cursor) {
        // A cursor passed in is read but not closed; it stays the caller's. A cursor queried here
        // is closed in finally, even if reading throws.
        if (cursor != null) {
            updateDownloadStatus(context, cursor);
            return;
        }
        // Only rows whose mime_type is theme/ICON are read.
        Cursor c = context.getContentResolver().query(
                com.baidu.launcher.util.DownloadDbContract.downloadUri,
                new String[] {"url", "status", "current_size", "total_size"},
                "mime_type=?", new String[] {"theme/ICON"}, null);
        try {
            updateDownloadStatus(context, c);
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /** Forgets every download, then re-reads the table as report does. */
    public void resetAll(Context context, Cursor cursor) {
        // Installed keys are left alone; report then clears the progress table again as it reads.
        synchronized (this) {
            mProgress.clear();
        }
        report(context, cursor);
    }
}
