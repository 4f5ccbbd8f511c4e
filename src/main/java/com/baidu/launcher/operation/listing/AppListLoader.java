/*
 * Turns a locally stored JSON app listing into AppDownloadItem objects. The file is read whole
 * from the app's private files directory, a leading byte-order mark is dropped, and each entry of
 * the "apps" array is mapped field by field onto a new item. Each item then passes fixed
 * resource-type and url-function checks. After that, the subclass's filterItem decides whether to
 * keep it and whether to stop reading later entries.
 */
package com.baidu.launcher.operation.listing;

import android.content.Context;
import android.content.res.Resources;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.appdownload.DownloadItem;
import com.baidu.launcher.operation.constants.Defaults;
import com.baidu.launcher.operation.util.OneKeyRootHelper;
import com.baidu.launcher.util.DownloadPaths;
import com.baidu.launcher.util.IconUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AppListLoader {
    /**
     * Subclass hook, run only on items that passed the built-in checks: 1 keeps the item, 2 keeps
     * it and ends the scan, and any other value drops it.
     */
    protected abstract int filterItem(AppDownloadItem item);

    /**
     * Synchronized on the loader instance, so threads sharing one loader parse one at a time. It
     * never returns null. On an empty or missing file, or on any parse error, it returns the items
     * collected up to that point, which may be none.
     */
    synchronized public ArrayList<AppDownloadItem> loadAppList(Context context, String localdatafile, int yyId) {
        FileInputStream ins = null;
        BufferedReader bufferReader = null;
        StringBuffer sBuffer = new StringBuffer();
        String result = null;
        String jsonStr = null;
        ArrayList<AppDownloadItem> appList = new ArrayList<AppDownloadItem>();
        try {
            File file = new File(context.getFilesDir(), localdatafile);
            ins = new FileInputStream(file);
            bufferReader = new BufferedReader(new InputStreamReader(ins, "utf-8"));
            char[] buffer = new char[1024];
            int len = 0;
            // Reads 1024-char chunks until read reports the end of the stream.
            while ((len = bufferReader.read(buffer)) > 0) {
                sBuffer.append(new String(buffer, 0, len));
            }
            result = sBuffer.toString();

            if (result != null && result.length() != 0) {
                // A UTF-8 byte-order mark survives decoding as U+FEFF, which JSONObject would not
                // accept at the start of the text, so it is cut off first.
                if (result.startsWith("\ufeff")) {
                    jsonStr = result.substring(1);
                } else {
                    jsonStr = result;
                }
            } else {
                return appList;
            }

            JSONObject jo = new JSONObject(jsonStr);
            JSONArray apps = jo.optJSONArray("apps");
            // If the object has no "apps" array this line throws, and the catch below ends with
            // the still-empty list.
            int length = apps.length();
            for (int i = 0; i < length; i++) {
                JSONObject app = apps.optJSONObject(i);
                AppDownloadItem item = new AppDownloadItem();
                item.setYyid(yyId);
                // Missing string fields come back from optString as "" and missing numbers as 0,
                // so every item is fully populated even from sparse entries.
                item.setAppSize(IconUtils.formatFileSize(app.optLong("packagesize")));
                item.setDocId(app.optString("docid"));
                item.setAppName(app.optString("sname"));
                item.setPackagename(app.optString("packagename"));
                item.setDec(app.optString("description"));
                item.setRequestUrl(app.optString("downloadurl"));
                item.setAppIconUrl(app.optString("icon"));
                item.setUrlFunction(app.optInt("url_f"));
                item.setLongdesc(app.optString("longdesc"));
                item.setItemType(DownloadItem.ITEM_TYPE_APP);
                item.setExtra(app.optString("extra"));
                item.setFilePath(DownloadPaths.getLauncherAppDir(context));
                String tempBanner = app.optString("screenshots");
                // A blank or literal "null" screenshot string gives no banners; otherwise it is
                // split on semicolons, so "a.png;b.png" yields two banner URLs.
                String[] banners = OneKeyRootHelper.isBlank(tempBanner) ? null : tempBanner
                        .equals("null") ? null : tempBanner.split(";");
                item.setBanners(banners);
                item.setBannerUrl(app.optString("ban_img"));
                item.setDownloadTimes(app.optString("d_times"));
                item.setIsApp(app.optInt("is_yy"));
                item.setResourceType(app.optInt("r_type"));
                item.setExtraIntent(app.optString("url_p"));

                // A package that already has a launch intent is marked with state 9 before any
                // filtering happens.
                if (AppDownloadManager.getInstance(context.getApplicationContext()).getLaunchIntent(
                        item.getPackagename()) != null) {
                    item.setItemState(9);
                }

                // Arrays.binarySearch only works if Defaults.defaultSlots and Defaults.defaultIds
                // are sorted ascending; otherwise values that are present can be missed and items
                // dropped.
                if (Arrays.binarySearch(Defaults.defaultSlots, item.getResourceType()) >= 0
                        && Arrays.binarySearch(Defaults.defaultIds, item.getUrlFunction()) >= 0) {
                    boolean skip = false;
                    switch (item.getResourceType()) {
                    case 2:
                        // resource type 2 is only taken with url function 3
                        skip = item.getUrlFunction() != 3 ? true : false;
                        break;

                    default:
                        break;
                    }

                    if (skip) {
                        continue;
                    }

                    int filterState = filterItem(item);
                    if (filterState == 1) {
                        appList.add(item);
                    } else if (filterState == 2) {
                        appList.add(item);
                        // Breaking here leaves every later entry in the array unread.
                        break;
                    }
                }
            }
            return appList;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both the success and failure paths; the null checks cover a file that could
            // not be opened.
            try {
                if (ins != null) {
                    ins.close();
                }
                if (bufferReader != null) {
                    bufferReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return appList;
    }

}
