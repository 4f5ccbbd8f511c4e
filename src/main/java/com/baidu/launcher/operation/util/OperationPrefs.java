/*
 * Stores launcher operation state in several private SharedPreferences tables. These hold per-yyId
 * request times, a comma-separated never-request list, packages installed through the launcher, a
 * time-stamped blacklist and per-package download records. A font setting goes in the default
 * preferences. Every writer commits synchronously, and readers open each table by the same name
 * constant, so these table and key names are what tie writers and readers together.
 */
package com.baidu.launcher.operation.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OperationPrefs {

    private final static String NEVER_REQUEST = "never_request";// 不再请求

    private final static String OPERATION_REQUEST_ENTER = "operation_request_enter";// 请求标志位持久化

    private final static String OPERATION_REQUEST_TIME = "operation_request_time";// 请求时间持久化

    private final static String OPERATION_INSTALL_FROM_US = "operation_install_from_us";// 监听标志位持久化

    private final static String OPERATION_INSTALL_BLACK_LIST = "operation_install_black_list";// 监听黑名单持久化

    private final static String OPERATION_DOWNLOAD_FROM_US_LIST = "operation_download_from_us_list";

    /**
     * Appends each item followed by a comma, then cuts the final character; for example, ["3","5"]
     * builds "3,5," and returns "3,5".
     */
    private static String joinList(List<?> strs) {
        Iterator<?> it = strs.iterator();
        StringBuffer sb = new StringBuffer();
        while (it.hasNext()) {
            sb.append(it.next()).append(",");
        }
        return sb.toString().substring(0, sb.length() - 1);
    }

    /**
     * Reverses joinList; a null or empty string gives an empty list rather than a list holding one
     * empty entry.
     */
    private static List<String> splitList(String string) {
        List<String> result = new ArrayList<String>();
        if (!TextUtils.isEmpty(string)) {
            String[] strs = string.split(",");
            for (String str : strs) {
                result.add(str);
            }
        }
        return result;
    }

    public static final void saveRequestTime(Context context, int yyId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(OPERATION_REQUEST_TIME, Context.MODE_PRIVATE).edit();
        long currentTime = System.currentTimeMillis();
        String key = Integer.toString(yyId);
        editor.putLong(key, currentTime).commit();
    }

    /**
     * The key is the yyId as a decimal string, matching saveRequestTime. An id that was never
     * saved reads as 0 and so counts as expired. Otherwise it expires only after more than
     * 21,600,000 ms, which is six hours.
     */
    public static final boolean isRequestExpired(Context context, int yyId) {
        SharedPreferences pref = context.getSharedPreferences(OPERATION_REQUEST_TIME, Context.MODE_PRIVATE);
        String key = Integer.toString(yyId);
        long timestamp = pref.getLong(key, 0L);
        boolean result = false;
        long time = System.currentTimeMillis() - timestamp;
        if (time > 21600000L) {
            result = true;
        }
        return result;
    }

    /**
     * Adds the yyId only if it is not already listed. For example, "3,5" plus 7 becomes "3,5,7",
     * while "3,5" plus 5 stays "3,5".
     */
    public static final void addNeverRequest(Context context, int yyId) {
        SharedPreferences pref = context.getSharedPreferences(OPERATION_REQUEST_ENTER, Context.MODE_PRIVATE);
        String listStr = pref.getString(NEVER_REQUEST, "");
        List<String> list = splitList(listStr);
        if (list != null && !list.contains(Integer.toString(yyId))) {
            list.add(Integer.toString(yyId));
        }

        String result = joinList(list);
        pref.edit().putString(NEVER_REQUEST, result).commit();
    }

    /**
     * Only the presence of the key matters here; the stored value is the time saveInstallFromUs
     * ran.
     */
    public static final boolean hasInstallFromUs(Context context, String pkgName) {
        SharedPreferences pref = context.getSharedPreferences(OPERATION_INSTALL_FROM_US, Context.MODE_PRIVATE);
        return pref.contains(pkgName);
    }

    public static final void saveInstallFromUs(Context context, String pkgName) {
        SharedPreferences pref = context.getSharedPreferences(OPERATION_INSTALL_FROM_US, Context.MODE_PRIVATE);
        long time = System.currentTimeMillis();
        pref.edit().putLong(pkgName, time).commit();
    }

    public static final void removeInstallFromUs(Context context, String pkgName) {
        SharedPreferences pref = context.getSharedPreferences(OPERATION_INSTALL_FROM_US, Context.MODE_PRIVATE);
        pref.edit().remove(pkgName).commit();
    }

    public static final void addToBlackList(Context context, String pkgName) {
        SharedPreferences pref = context.getSharedPreferences(OPERATION_INSTALL_BLACK_LIST, Context.MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();
        pref.edit().putLong(pkgName, currentTime).commit();
    }

    /**
     * Drops each entry whose timestamp is more than 30 days old. The cast to Long holds for values
     * written by addToBlackList. Each removal is committed on its own while the loop walks the map
     * read at the start.
     */
    public static final void removeExpiredBlackList(Context context) {
        SharedPreferences pref = context.getSharedPreferences(OPERATION_INSTALL_BLACK_LIST, Context.MODE_PRIVATE);
        Map<String, ?> blackList = pref.getAll();
        for (String key : blackList.keySet()) {
            long orignTime = (Long) blackList.get(key);
            if (System.currentTimeMillis() - orignTime > 30L * 24 * 60 * 60 * 1000) {
                pref.edit().remove(key).commit();

                LightLog.d("SharedPreferencesUtils", "black list remove " + key);
            }
        }
    }

    public static final boolean isInBlackList(Context context, String pkgName) {
        SharedPreferences pref = context.getSharedPreferences(OPERATION_INSTALL_BLACK_LIST, Context.MODE_PRIVATE);
        return pref.contains(pkgName);
    }

    // Saves package name, app name, doc id and yy id of the item, keyed by package name
    public static final void saveDownloadItem(Context context, AppDownloadItem item) {
        // An empty field is written as a single space so the record keeps four comma-separated
        // positions; for example, an item with no app name gives "com.x.app, ,42,7".
        StringBuffer sb = new StringBuffer();
        if (TextUtils.isEmpty(item.getPackagename())) {
            sb.append(" ");
        } else {
            sb.append(item.getPackagename());
        }
        sb.append(",");
        if (TextUtils.isEmpty(item.getAppName())) {
            sb.append(" ");
        } else {
            sb.append(item.getAppName());
        }
        sb.append(",");
        if (TextUtils.isEmpty(item.getDocId())) {
            sb.append(" ");
        } else {
            sb.append(item.getDocId());
        }
        sb.append(",").append(item.getYyid());

        SharedPreferences pref = context.getSharedPreferences(OPERATION_DOWNLOAD_FROM_US_LIST, Context.MODE_PRIVATE);
        pref.edit().putString(item.getPackagename(), sb.toString()).commit();
    }

    // Reads the download info saved for a package.
    public static final String[] getDownloadFromUsList(Context context, String PackageName) {
        SharedPreferences pref = context.getSharedPreferences(OPERATION_DOWNLOAD_FROM_US_LIST, Context.MODE_PRIVATE);
        String info = pref.getString(PackageName, "");
        // An unknown package reads as "", which split turns into a one-element array holding an
        // empty string, so positions 1 to 3 exist only for saved packages.
        return info.split(",");
    }

    /**
     * A missing key and the stored text "null" both come back as null.
     */
    public static String getFonts(Context context) {
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("fonts", "null");
        return "null".equals(string) ? null : string;
    }

    public static void setFonts(Context context, String str) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("fonts", str).commit();
    }

    public static void clearFonts(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("fonts").commit();
    }

}
