/*
 * Holds upload settings in public static fields and fills them from the application's manifest
 * meta-data. Call init before reading the fields; until then they keep their declared defaults.
 * init reads AppId, WifiOnly, UploadCycle and Channel through helpers. Each helper looks up the
 * package's own ApplicationInfo with GET_META_DATA and returns a fallback when the bundle or the
 * package lookup is unavailable.
 */
package com.baidu.yi.sdk.ubc.upload;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.yi.sdk.ubc.UBCAgent;
import com.baidu.yi.sdk.ubc.util.Logger;

/**
 * 应用配置信息
 * 
 */
public class AppConfig {
    private static final String TAG = AppConfig.class.getSimpleName();

    /* 应用信息 */
    public static int appId = -1; // 默认appId为-1
    public static String appKey = null;
    public static int uploadCycle = 24; // 默认上传周期为24
    public static boolean wifiOnly = false; // 默认非仅Wifi上传
    public static String channel = "1";

    /* 服务器地址 */
    public static String serverUrl = null;

    // 从manifest.xml中获取int类型变量值
    private static int getMetaInt(Context context, String name, int defaultValue) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                // Bundle.getInt also returns defaultValue when the key is absent or holds a
                // non-integer, so a textual manifest value silently yields the default.
                return bundle.getInt(name, defaultValue);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.debug(TAG, e.getMessage());
        }
        return defaultValue;
    }

    // 从manifest.xml中获取String类型变量值
    private static String getMetaString(Context context, String name) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                String value = bundle.getString(name);
                // A missing key yields an empty string, while a missing bundle or a failed package
                // lookup falls through to null; init treats both as empty.
                return value == null ? "" : value;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.debug(TAG, e.getMessage());
        }
        return null;
    }

    // 初始化
    public static void init(Context context) {
        Logger.debug(TAG, "init...");
        // Called before any meta-data is read, so it runs even when the AppId check below throws.
        UBCAgent.getInstance(context);
        // 从manifest.xml中获取appId等信息 (数据格式为 <meta-data
        // android:name="AppId" android:value="xxxx" />)
        appId = getMetaInt(context, "AppId", -1);
        // -1 is both the default and the failure marker, so an absent AppId, a non-integer AppId
        // and one declared as -1 all abort init; the later fields then keep their previous values.
        if (appId == -1) {
            Logger.error(TAG, "请检查manifest.xml中AppId的声明 | Please check the definition of 'AppId' in manifest.xml");
            throw new SecurityException(
                    "请检查manifest.xml中AppId的声明 | Please check the definition of 'AppId' in manifest.xml");
        }
        wifiOnly = getMetaBoolean(context, "WifiOnly", false);
        uploadCycle = getMetaInt(context, "UploadCycle", 24);
        channel = getMetaString(context, "Channel");
        // Example: no Channel entry gives "" and no meta-data bundle gives null; both become "1".
        channel = TextUtils.isEmpty(channel) ? "1" : channel;
    }

    private static boolean getMetaBoolean(Context context, String name, boolean defaultValue) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                // Like getInt, getBoolean falls back to defaultValue when the key is missing or
                // not a boolean.
                return bundle.getBoolean(name, defaultValue);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.debug(TAG, e.getMessage());
        }
        return defaultValue;
    }
}
