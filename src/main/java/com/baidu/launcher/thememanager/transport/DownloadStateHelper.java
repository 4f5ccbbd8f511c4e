/*
 * Reads and updates the download content provider table for theme icon and wallpaper downloads,
 * matching rows by mime_type together with url, dest or _id. Each lookup opens a cursor, keeps the
 * value from the last matching row, prints and swallows SQLiteException, and closes the cursor in
 * finally, so callers get -1 or null when nothing matches or the query fails. The mutating helpers
 * combine these lookups with DownloadQueue2 to remove or enqueue tasks, with
 * DownloadProgressReporter to push progress, and with a downloadstatechange broadcast so that
 * listeners can refresh.
 */
package com.baidu.launcher.thememanager.transport;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import com.baidu.launcher.R;
import com.baidu.launcher.http.DownloadQueue2;
import com.baidu.launcher.thememanager.model.WallpaperOnlineItem;
import com.baidu.launcher.thememanager.ui.BaiduThemeActivity;
import com.baidu.launcher.thememanager.ui.NotificationHelper;
import com.baidu.launcher.thememanager.util.DownloadProgressReporter;
import com.baidu.launcher.thememanager.util.ThemeFileUtil;
import com.baidu.launcher.thememanager.util.ThemeLog;
import com.baidu.launcher.thememanager.util.ThemeUtils2;
import com.baidu.launcher.util.DownloadDbContract;

import java.util.ArrayList;
import java.util.List;

public class DownloadStateHelper {

    /**
     * Returns the status of the last row whose mime_type equals type and whose url equals url, or
     * -1 when no row matches or the query fails. type must not be null because equalsIgnoreCase is
     * called on it before any query. The expected local file is derived from the url first: the
     * theme cache path for "wallpaper" in any letter case, otherwise the theme file name. That
     * path is used only to turn a status of 0 into -1.
     */
    public static int getStatusByUrl(Context context, String url, String type) {
        Cursor cursor = null;
        int status = -1;
        String filePath = null;
        if (type.equalsIgnoreCase("wallpaper")) {
            filePath = ThemeFileUtil.getThemeCachePath(url);

        } else {
            filePath = ThemeUtils2.getThemeFileName(url);
        }

        try {
            ContentResolver resolver = context.getContentResolver();
            final String[] cols = new String[] {
                    "status",
                    "_id"
            };

            // The order matches the placeholders: type binds to mime_type and url binds to url.
            final String[] whereArgs = new String[] { type, url };
            final StringBuilder sb = new StringBuilder()
                    .append("mime_type").append("=?")
                    .append(" AND ")
                    .append("url").append("=?");

            cursor = resolver.query(DownloadDbContract.downloadUri, cols, sb.toString(),
                    whereArgs, null);
            // A freshly returned cursor is before its first row, so the loop visits every row, and
            // with duplicate rows the status from the last one is kept.
            if (cursor != null && cursor.getCount() > 0 && cursor.isBeforeFirst()) {
                while (cursor.moveToNext()) {
                    status = cursor.getInt(0);
                    cursor.getInt(1);
                }
            }

            // 已完成的记录只有在文件仍存在时才有效
            if (status == 0) {
                if (!ThemeFileUtil.fileExists(filePath)) {
                    status = -1;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
                cursor = null;
            }
        }
        return status;
    }

    /**
     * 捕获获取正在下载的任务的Uri。
     *
     * @param context 上下文。
     * @return 正在下载的任务的Uri。
     */
    public synchronized static Uri getDownloadingUri(Context context, String mimetype) {
        Cursor cursor = null;
        Uri uri = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            final String[] cols = new String[] {
                "_id",
            };

            final String[] whereArgs = new String[] { mimetype,String.valueOf(105) };
            cursor = resolver.query(DownloadDbContract.downloadUri, cols, "mime_type" + "=? AND "+"status"+ "=?",
                    whereArgs, null);

            int id = -1;
            // Only the first matching row is used, even though the count is logged. The uri is
            // built by appending the _id to downloadUri, so id 12 gives downloadUri followed by
            // "/12". With no match, or after a SQLiteException, the result stays null.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                ThemeLog.logError("DownloadUtil", "downloading count = " + cursor.getCount());
                id = cursor.getInt(0);
                uri = Uri.parse(DownloadDbContract.downloadUri + "/" + id);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return uri;
    }

    /**
     * 根据下载id获取图标或壁纸任务的url。
     *
     * @param context 上下文。
     * @param  downloadId 下载id
     * @return 任务的url。
     */
    public static String getUrlById(Context context, long downloadId) {
        Cursor cursor = null;
        String url = null;

        try {
            ContentResolver resolver = context.getContentResolver();
            final String[] cols = new String[] {
                "url",
            };

            // The id and both mime types are written into the selection text, so only a row with
            // this _id whose mime_type is theme/ICON or wallpaper matches, and a row of any other
            // type yields null.
            cursor = resolver.query(DownloadDbContract.downloadUri, cols, "_id"+"= " + String.valueOf(downloadId) + " and ("+ "mime_type" + " = '"
                    +"theme/ICON"+"' or "+"mime_type" + " = '"+"wallpaper"+"')",
                    null, null);

            if (cursor != null && cursor.getCount() > 0 && cursor.isBeforeFirst()) {
                while(cursor.moveToNext())
                {
                    url = cursor.getString(0);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return url;
    }

    private static String stripFileScheme(String outFilename) {
        if (outFilename != null && outFilename.contains("file://")) {
            if (outFilename.length() > "file://".length()) {
                return outFilename.substring(
                        "file://".length());
            }
        }

        return outFilename;
    }

    /**
     * Collects the _id of icon and wallpaper rows whose status is 101 or 105, highest id first
     * because of the "_id DESC" order. The list is created before the query, so the caller gets an
     * empty list rather than null when nothing matches or the query fails.
     */
    public static List<Long> getActiveDownloadIds(Context context) {
        Cursor cursor = null;
        List<Long> ids = new ArrayList<Long>();
        try {
            final String[] cols = new String[] {
                "_id",
            };

            // The status values are compared as quoted strings, for example '101', and the clause
            // is wrapped in parentheses so it can be ANDed with the mime_type clause below.
            final String query = "(" + "status" + "= '" + String.valueOf(101)+"' or "+ "status" + " = '"+String.valueOf(105) + "')";
            cursor = context.getContentResolver().query(DownloadDbContract.downloadUri, cols,
                                                       query + " and (" + "mime_type" +
                    " = '"+"theme/ICON"+"' or "+"mime_type" + " = '"+"wallpaper"+"')",
                    null, "_id" + " DESC");
            if (null != cursor && cursor.getCount() > 0 && cursor.isBeforeFirst()) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
                cursor = null;
            }
        }
        return ids;
    }

    public static List<Object> queryDownloadInfo(Context context, long id, String mimetype) {
        Cursor cursor = null;
        List<Object> res = null;
        int status = 2;
        boolean found = false;
        String title = null;
        String url = null;
        String dest = null;
        long total = 0;
        long current = 0;
        try {
            ContentResolver resolver = context.getContentResolver();
            final String[] cols = new String[] {
                    "status",
                    "title",
                    "url",
                    "dest",
                    "current_size",
                    "total_size",
            };

            final String[] whereArgs = new String[] { mimetype, String.valueOf(id)};
            cursor = resolver.query(DownloadDbContract.downloadUri, cols, "mime_type" + "=? AND "+
                                            "_id"+"=?",
                    whereArgs, null);

            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do
                {
                    // Columns are looked up by name with getColumnIndex, so the order of the
                    // projection above does not matter.
                    status = cursor.getInt(cursor.getColumnIndex("status"));
                    title = cursor.getString(cursor.getColumnIndex("title"));
                    url = cursor.getString(cursor.getColumnIndex("url"));
                    dest = cursor.getString(cursor.getColumnIndex("dest"));
                    total = cursor.getLong(cursor.getColumnIndex("total_size"));
                    current = cursor.getLong(cursor.getColumnIndex("current_size"));
                    found = true;
                } while (cursor.moveToNext());
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        // The list is built after the try block, so a result comes back even after a
        // SQLiteException, holding the default values.
        res = new ArrayList<>();
        res.add(found);
        res.add(status);
        res.add(title);
        res.add(url);
        res.add(stripFileScheme(dest));
        res.add(total);
        res.add(current);
        return res;

    }


    /**
     * 移除一个任务。
     *
     * @param context 上下文。
     * @param id 任务id
     */
    public static void removeDownload(Context context, long id) {
        if (-1L != id) {
            // The url is read before DownloadQueue2 removes the task. The progress update then
            // reports status 2 with zero sizes for that url. If no icon or wallpaper row has this
            // id, url is null and the update is sent with a null key. An id of -1, the not-found
            // value the lookups in this class return, is skipped entirely.
            String url = getUrlById(context, id);
            DownloadQueue2.getInstance().removeDownload(context, id);

            DownloadProgressReporter.getInstance().updateProgress(url, 2, 0L, 0L);
        }
    }

    /**
     * Removes the task from the queue and then deletes its row by _id. Unlike removeDownload, it
     * sends no progress update. downloadWallpaper uses it to clear an earlier record for the same
     * destination file.
     */
    private static void deleteRecord(Context context, long id)
    {
        DownloadQueue2.getInstance().removeDownload(context,id);

        ContentResolver resolver = context.getContentResolver();

        final String[] whereArgs = new String[] { String.valueOf(id)};
        resolver.delete(DownloadDbContract.downloadUri, "_id" + "=?",
                whereArgs);
    }

    /**
     * Posts a failure notification whose intent opens BaiduThemeActivity with fragment_index 1. It
     * returns without doing anything when the title is null, which getTitleById yields for
     * wallpaper rows or unknown ids. The notification id is the download id plus 10000, so
     * download 7 gets notification 10007.
     */
    public static void showFailureNotification(Context context, String fileTitle, int id) {
        int iconId = R.drawable.statusbar_download_icon;
        if(null == fileTitle) {
            return;
        }
        Intent intent = new Intent(context, BaiduThemeActivity.class);
        String msgTitle = context.getString(R.string.download_failure_notify_title, fileTitle);
        String txt = context.getString(R.string.downloaded_failure);

        intent.setAction(fileTitle);
        intent.putExtra("fragment_index", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |Intent.FLAG_ACTIVITY_CLEAR_TOP);

        NotificationHelper.showNotification(context, msgTitle, fileTitle, txt, iconId, id + 10000,
                            intent, 134217728);
    }

    /**
     * Removes the task and broadcasts a state change with no extras. Only when stopDownload is
     * true does it look up the title and show a failure notification. That title lookup runs after
     * removeDownload and matches only theme/ICON rows, so a notification appears only if such a
     * row can still be read by this id at that point.
     */
    public static void cancelDownload(Context context, long id, boolean stopDownload)
    {
        removeDownload(context, id);
        Intent stateIntent = new Intent("com.baidu.thememanager.action.downloadstatechange");
        context.sendBroadcast(stateIntent);
        if (stopDownload) {
            String title = getTitleById(context, id);
            showFailureNotification(context, title, (int)id);
        }
    }

    /**
     * 发送下载状态变化的广播。
     *
     * @param context 上下文。
     */
    public static void sendStatusBroadcast(Context context, int status, String dest, String type) {

        Intent intent = new Intent("com.baidu.thememanager.action.downloadstatechange");
        // The type argument serves as the dest for the url lookup and as the filepath extra. The
        // status extra is fixed at 0 and insertresult at 1, whatever is passed in.
        String url = getUrlByDest(context, type);
        int downloadId = (int) getIdByDest(context, type, "theme/ICON");
        intent.putExtra("com.baidu.thememanager.extra.url", url);
        intent.putExtra("com.baidu.thememanager.extra.filepath", type);
        intent.putExtra("com.baidu.thememanager.extra.status", 0);
        intent.putExtra("com.baidu.thememanager.extra.insertresult", 1);

        context.sendBroadcast(intent);
    }

    /**
     * A null item does nothing. Otherwise the cache path derived from the wallpaper url becomes
     * the dest. Any earlier wallpaper record with that dest is removed from the queue and deleted
     * from the table before a new wallpaper task is added for the same url and path.
     */
    public static void downloadWallpaper(Context context, WallpaperOnlineItem wallpaperOnlineItem, int currentPage) {
        if (null != wallpaperOnlineItem) {
            String url = wallpaperOnlineItem.getUrl();

            String fileName = ThemeFileUtil.getThemeCachePath(url);

            long downloadId = getIdByDest(context, fileName, "wallpaper");
            if (downloadId != -1L) {
                deleteRecord(context, downloadId);
            }
            DownloadQueue2.getInstance().addWallpaperTask(context, wallpaperOnlineItem.getUrl(), fileName, "wallpaper", wallpaperOnlineItem.getName(),
                    "", false, true, 20);
        }
    }

    /**
     * Searches only theme/ICON rows with this _id and reads the first match. It returns null for
     * wallpaper rows, unknown ids or a failed query.
     */
    public static String getTitleById(Context context, long downloadId) {
        Cursor cursor = null;
        String title = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            final String[] cols = new String[] {
                "title",
            };

            final String[] whereArgs = new String[] { "theme/ICON", String.valueOf(downloadId)};
            cursor = resolver.query(DownloadDbContract.downloadUri, cols, "mime_type" + "=? AND "+"_id"+"=?",
                    whereArgs, null);

            if (cursor != null && cursor.getCount() > 0 && cursor.isBeforeFirst() && cursor.moveToNext()) {
                title = cursor.getString(0);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return title;
    }

    /**
     * Does nothing unless both id and name are non-null. It enqueues an icon task, records status
     * 101 with zero sizes for this id in DownloadProgressReporter, broadcasts the state change,
     * and then asks the queue to start its next task.
     */
    public static void addIconDownload(final Context context, String id, String name, String url) {
        if ((null != name) && (null != id) ) {
            ThemeLog.logDebug("DownloadUtil", "add download = "+ id);
            DownloadQueue2.getInstance().addTask(context, id, name, "theme/ICON", url ,"", false, true, 11);
            DownloadProgressReporter.getInstance().updateProgress(id, 101, 0L, 0L);
            context.sendBroadcast(new Intent("com.baidu.thememanager.action.downloadstatechange"));
            DownloadQueue2.getInstance().startNext(context);
        }
    }

    /**
     * Returns the _id of the last row whose mime_type is type and whose url column equals the
     * given id string, or -1 when there is none. The value is read with getInt and widened to
     * long.
     */
    public static long getDownloadId(Context context, String id, String type) {
        long downloadId = -1L;
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            final String[] cols = new String[] {
                "_id",
            };

            final String[] whereArgs = new String[] { type, id};
            cursor = resolver.query(DownloadDbContract.downloadUri, cols, "mime_type" + "=? AND "+"url"+"=?",
                    whereArgs, null);

            if (cursor != null && cursor.getCount() > 0 && cursor.isBeforeFirst()) {
                while (cursor.moveToNext()) {
                    downloadId = cursor.getInt(0);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return downloadId;
    }

    /**
     * Works like getDownloadId but matches on the dest file path. The -1 not-found result is what
     * downloadWallpaper tests for before it deletes a record.
     */
    public static long getIdByDest(Context context, String filePath, String type) {
        long downloadId = -1L;
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            final String[] cols = new String[] {
                    "_id",
            };

            final String[] whereArgs = new String[] { type, filePath};
            cursor = resolver.query(DownloadDbContract.downloadUri, cols, "mime_type" + "=? AND "+"dest"+"=?",
                    whereArgs, null);

            if (cursor != null && cursor.getCount() > 0 && cursor.isBeforeFirst()) {
                while (cursor.moveToNext()) {
                    downloadId = cursor.getInt(0);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return downloadId;
    }

    /**
     * Returns the url of the last theme/ICON row whose dest equals dest, or null otherwise;
     * wallpaper rows are never matched here.
     */
    public static String getUrlByDest(Context context, String dest) {
        Cursor cursor = null;
        String url = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            final String[] cols = new String[] {
                "url",
            };

            final String[] whereArgs = new String[] {"theme/ICON", dest};
            cursor = resolver.query(DownloadDbContract.downloadUri, cols, "mime_type" + "=? AND "+"dest"+"=?",
                    whereArgs, null);

            if (cursor != null && cursor.getCount() > 0 && cursor.isBeforeFirst()) {
                while (cursor.moveToNext()) {
                    url = cursor.getString(0);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return url;
    }

    /**
     * Cancels each active icon or wallpaper download with stopDownload set to true, so each one
     * may post a failure notification and send its own broadcast. It then resets all reporter
     * progress and sends one final state-change broadcast.
     */
    public static void removeAll(Context context) {
        List<Long> activeDownloadIds = getActiveDownloadIds(context);
        if (activeDownloadIds != null && activeDownloadIds.size() > 0) {
            for (long id : activeDownloadIds) {
                cancelDownload(context, id, true);
            }
        }
        DownloadProgressReporter.getInstance().resetAll(context,null);
        context.sendBroadcast(new Intent("com.baidu.thememanager.action.downloadstatechange"));
    }

    /**
     * Writes status 2 to each active row, one update per _id, without going through DownloadQueue2
     * and without sending a broadcast. A SQLiteException ends the loop, so the rows after the
     * failing one keep their old status.
     */
    public static void pauseAll(Context context) {
        List<Long> activeDownloadIds = getActiveDownloadIds(context);
        try {
            for (long id : activeDownloadIds) {
                ContentValues values = new ContentValues();
                values.put("status", 2);

                final String[] whereArgs = new String[] {String.valueOf(id)};
                String whereClaus = "_id" + "=?";

                context.getContentResolver().update(DownloadDbContract.downloadUri, values, whereClaus,
                                                   whereArgs);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }
}
