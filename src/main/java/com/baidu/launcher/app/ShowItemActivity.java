/*
 * Shows a one-off recommendation for a single app, built from a JSON config kept in the app's
 * files directory. onCreate starts a ShowItemDownloadTask and posts a ShowItemTimeoutRunnable for
 * three seconds later. downloadConfig and showRecommendDialog are package-private, so those
 * helpers can reach them. downloadConfig refreshes the config at most once per twelve hours and
 * otherwise falls back to a bundled asset of the same name. showRecommendDialog parses that file
 * and either opens RecommandDialogActivity with the parsed item or only finishes; this activity
 * sets no content view of its own.
 */
package com.baidu.launcher.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.appdownload.BitmapManager;
import com.baidu.launcher.operation.appdownload.DownloadUtils;
import com.baidu.launcher.thememanager.util.ThemeUtils2;
import com.baidu.launcher.util.DownloadPaths;
import com.baidu.launcher.util.IconUtils;
import com.baidu.lightos.log.LightLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class ShowItemActivity extends Activity {
    private Context context = this;
    /**
     * Name of both the bundled asset and its copy in the files directory; copyAssetToFiles relies
     * on the two matching.
     */
    private final String fileName = "operation_recommend_appstore";
    /**
     * Download target used before it replaces the config; ShowBaiduYunActivity uses the same name
     * in the same directory.
     */
    private final String tempFileName = "temp_file_name";
    /**
     * Stored on the parsed item through setYyid.
     */
    private final int itemId = 1000;
    private final String url = "http://downloads.example/operation_recommend_appstore";
    /**
     * Milliseconds (3 s) before the runnable posted in onCreate runs.
     */
    private final long delayMillis = 3000;
    AsyncTask<Void, Void, Void> task;
    protected static final String TAG = ShowItemActivity.class.getSimpleName();

    /**
     * Parses the saved config into an AppDownloadItem, or returns null when the file is missing or
     * empty, the JSON cannot be parsed, or AppDownloadManager already has a launch intent for the
     * package. The context argument is not read: the directory always comes from this.context,
     * while fileName selects the file. Every exception is printed and swallowed, so callers see
     * failure only as null.
     */
    private AppDownloadItem readItemFromFile(final Context context, final String fileName, final int id) {
        AppDownloadItem item = null;
        InputStream fin = null;
        BufferedReader reader = null;
        StringBuffer fileContent = new StringBuffer();
        try {
            File file = new File(this.context.getFilesDir(), fileName);
            fin = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(fin, "utf-8"));
            char[] buffer = new char[1024];
            int readCount = -1;
            // read returns -1 at end of stream, ending the loop; each chunk of up to 1024 chars is
            // appended as read.
            while ((readCount = reader.read(buffer)) > 0) {
                fileContent.append(new String(buffer, 0, readCount));
            }

            String jsonStr = fileContent.toString();
            if (jsonStr == null || jsonStr.length() == 0) {
                return null;
            }

            //remove uft-8 bom character
            if (jsonStr.startsWith("\ufeff")) {
                jsonStr = jsonStr.substring(1);
            }

            // A top-level value that is not a JSON object throws here and ends in the catch-all
            // below.
            JSONObject jsonObj = new JSONObject(jsonStr);
            // optJSONObject gives null when "app" is absent or not an object; the first call on
            // appObj then throws, and the Exception catch turns that into a null result.
            JSONObject appObj = jsonObj.optJSONObject("app");

            item = new AppDownloadItem();
            item.setYyid(id);
            // Missing keys take the org.json defaults, 0 for optLong and optInt and "" for
            // optString, so these calls never pass a null string.
            item.setAppSize(IconUtils.formatFileSize(appObj.optLong("packagesize")));
            item.setDocId(appObj.optString("docid"));
            item.setAppName(appObj.optString("sname"));
            item.setPackagename(appObj.optString("packagename"));
            item.setDec(appObj.optString("description"));
            item.setRequestUrl(appObj.optString("downloadurl"));
            item.setAppIconUrl(appObj.optString("icon"));
            item.setUrlFunction(appObj.optInt("url_f"));
            item.setLongdesc(appObj.optString("longdesc"));
            item.setItemType(AppDownloadItem.ITEM_TYPE_APP);
            item.setExtra(appObj.optString("extra"));
            item.setFilePath(DownloadPaths.getLauncherAppDir(this.context));
            String bannerStr = appObj.optString("screenshots");
            // "screenshots" is a semicolon-separated list; empty or the literal text "null" gives
            // no banners, otherwise "a.png;b.png" becomes {"a.png", "b.png"}.
            String[] banners = (IconUtils.isNullOrEmpty(bannerStr) || bannerStr.equals("null")) ? null
                    : bannerStr.split(";");
            item.setBanners(banners);
            item.setBannerUrl(appObj.optString("ban_img"));
            item.setDownloadTimes(appObj.optString("d_times"));
            item.setIsApp(appObj.optInt("is_yy"));
            item.setResourceType(appObj.optInt("r_type"));
            item.setExtraIntent(appObj.optString("url_p"));

            // the package is already known to the download manager: nothing is shown
            if (AppDownloadManager.getInstance(this.context.getApplicationContext()).getLaunchIntent(
                    item.getPackagename()) != null) {
                // The item is discarded after this, so a known package always yields null and the
                // caller finishes.
                item.setItemState(9);
                return null;
            }

            return item;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fin != null) {
                    fin.close();
                }

                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Reads item 1000 from the config file and, if there is one, launches RecommandDialogActivity
     * by explicit component name in this package. The activity finishes on both branches.
     */
    final void showRecommendDialog() {
        AppDownloadItem item = readItemFromFile(context, fileName, itemId);
        if (item == null) {
            LightLog.e(TAG, "Item is null finish it!");
            finish();
        } else {
            Intent i = new Intent();
            i.setComponent(new ComponentName(context.getPackageName(),
                    "com.baidu.launcher.operation.RecommandDialogActivity"));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("show_never", false);
            i.putExtra("app_download_item", item);
            // The icon is requested before the dialog is started.
            downloadIcon(item);
            context.startActivity(i);
            finish();
        }
    }

    /**
     * Requests the icon only when its URL starts with "http" (so "https" passes too) and
     * BitmapManager has not cached it. An "icon" missing from the JSON was read as "", which fails
     * the prefix test and only logs an error.
     */
    private void downloadIcon(final AppDownloadItem item) {
        if (item == null) {
            return;
        }
        String iconUrl = item.getAppIconUrl();

        //invalid icon url
        if (!iconUrl.startsWith("http")) {
            LightLog.e(TAG, "invalid icon url!");
            return;
        }

        BitmapManager bitmapManager = BitmapManager.getInstance(context);
        if (!bitmapManager.isCached(iconUrl)) {
            ShowItemIconDownloadTask task = new ShowItemIconDownloadTask(this, bitmapManager, item);
            task.execute();
        }
    }

    /**
     * Refreshes the config using the url argument, not the url field. The download goes to the
     * temp file and replaces the config only when DownloadUtils reports success. When the
     * twelve-hour limit skips it or it fails, copyAssetToFiles runs, which writes only if no
     * config exists, so an earlier download is kept.
     */
    void downloadConfig(final String url) {
        boolean success = false;
        File file = new File(context.getFilesDir(), tempFileName);
        // The parent is the files directory itself, created if missing so the temp file can be
        // written.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Clears a temp file left by an earlier run.
        if (file.exists()) {
            DownloadPaths.deleteRecursively(file);
        }

        long now = System.currentTimeMillis();
        // Time of the last successful download under its own key, separate from
        // ShowBaiduYunActivity's; 0 when never stored, so the first call always downloads.
        long lastSync = ThemeUtils2.getLongPreference(context, "appstore_download_configfile_time", 0);
        // 3600 * 12 * 1000 = 43,200,000 ms, twelve hours, which fits in an int. A download one
        // hour ago gives 3,600,000 < 43,200,000, so nothing is fetched.
        if (now - lastSync < 3600 * 12 * 1000) {
            LightLog.i(TAG, "in sync protect time,don't download!");

        } else {
            success = DownloadUtils.download(url, file);
            if (!success) {
                LightLog.e(TAG, "download file list failed!");
            } else {
                File file2 = new File(context.getFilesDir(), fileName);
                if (file2.exists()) {
                    DownloadPaths.deleteRecursively(file2);
                }

                file.renameTo(file2);

                // Written only on success, so a failed attempt is retried on the next call.
                ThemeUtils2.putLongPreference(context, "appstore_download_configfile_time", now);

                LightLog.i(TAG, "download file succeed!");
                // Returning here skips the asset fallback.
                return;
            }
        }

        // success is false both when the download was skipped and when it failed.
        if (!success) {
            //copy from asset
            copyAssetToFiles();
        }

    }

    /**
     * Seeds the config from the bundled asset when the files directory has none. Returns true when
     * a config already exists or the copy completes, false when the asset cannot be opened or a
     * read or write fails.
     */
    final boolean copyAssetToFiles() {
        boolean status = true;
        InputStream is = null;
        FileOutputStream fos = null;

        File file = new File(context.getFilesDir(), fileName);

        // not yet copied to the files directory
        if (!file.exists()) {
            String dest = context.getFilesDir() + File.separator + fileName;
            try {
                is = context.getAssets().open(fileName);
                fos = new FileOutputStream(new File(dest));

                byte[] buffer = new byte[1024];
                int byteCount = 0;

                // Copies in 1024-byte chunks until read returns -1.
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }

                LightLog.i(TAG, "copy asset complete!");
            } catch (IOException e) {
                e.printStackTrace();
                status = false;
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return status;
    }

    /**
     * Starts the download task and, without waiting for it, schedules the timeout runnable. The
     * Handler is bound to the thread running onCreate, the main thread, so the runnable runs
     * there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        task = new ShowItemDownloadTask(this);
        task.execute();
        Handler workHandler = new Handler();
        workHandler.postDelayed(new ShowItemTimeoutRunnable(this), delayMillis);
    }
}
