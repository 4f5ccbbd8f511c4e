/*
 * Record of a tracked download, plus the blocking fetch that DownloadQueue uses and that callers
 * can use for a one-shot download. downloadFile opens the url and rejects non-2xx replies. It then
 * writes the body to dest in 8 KB chunks and, when a queue is given, reports only when the
 * whole-percent value rises.
 */
package com.baidu.launcher.http;

import com.baidu.lightos.log.LightLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** One download that DownloadManager tracks: its row id in the download table, url and file. */
public class HttpTaskEntry {
    public final long taskId;
    public final String url;
    public final String path;
    public final int notifyType;
    public final String mimeType;
    boolean cancelled;

    HttpTaskEntry(long taskId, String url, String path, int notifyType, String mimeType) {
        this.taskId = taskId;
        this.url = url;
        this.path = path;
        this.notifyType = notifyType;
        this.mimeType = mimeType;
    }

    /** Fetches url into dest; returns dest, or null when the fetch fails. */
    public static File downloadFile(String url, File dest) {
        // Without a queue no progress is reported, so no entry is needed.
        return downloadFile(url, dest, null, null);
    }

    /** As downloadFile; with a queue, tells it of each whole percent of this entry's download. */
    static File downloadFile(String url, File dest, DownloadQueue queue, HttpTaskEntry entry) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Integer division accepts any 2xx, e.g. 200 or 206, and rejects 3xx and above.
            if (conn.getResponseCode() / 100 != 2) {
                return null;
            }
            if (dest.getParentFile() != null) {
                // Creates missing parent folders before the file is opened for writing.
                dest.getParentFile().mkdirs();
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            // getContentLength is -1 when the server sends no length; the total > 0 check then
            // suppresses every progress report.
            long total = conn.getContentLength();
            long current = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                if (queue != null && total > 0
                        && (current + n) * 100 / total > current * 100 / total) {
                    queue.reportProgress(entry, total, current + n);
                }
                // Advanced after the check, so the check still sees the count before this chunk.
                current += n;
            }
            out.close();
            in.close();
            return dest;
        } catch (Exception e) {
            LightLog.error("HttpTaskEntry", "download failed " + url + " " + e);
            return null;
        } finally {
            if (conn != null) {
                // Runs on every path, including the early non-2xx return.
                conn.disconnect();
            }
        }
    }
}
