/*
 * Process-wide entry point for submitting metrics. init creates a single instance bound to the
 * first context it sees, and updates the static channel, user id and app version, which other code
 * reads back through the static getters. sendData packs a PayloadWriter's metric id and bytes into
 * an intent and starts UBCService, which queues the data for storage.
 */
package com.baidu.yi.sdk.ubc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.baidu.yi.sdk.ubc.util.EventType;
import com.baidu.yi.sdk.ubc.util.UbcPreferences;

public class UBCAgent {
    /**
     * Created once by init; later calls keep the first context.
     */
    private static UBCAgent instance = null;
    private Context context = null;
    private UbcPreferences preferences = null;
    private static String channel = null;
    private static String userId = "";
    /**
     * Starts as the placeholder "0" until init resolves the installed version name.
     */
    private static String appVersion = "0";

    private UBCAgent(Context context) {
        this.context = context;
        preferences = UbcPreferences.getInstance(context);
    }

    public static UBCAgent getInstance(Context context) {
        // Passes no channel and an empty user id, which the setters ignore, so previously set
        // values are kept.
        return UBCAgent.init(context, null, "");
    }

    public static UBCAgent init(Context context, String channel, String userId) {
        if (instance == null) {
            instance = new UBCAgent(context);
        }
        String version = getAppVersion();
        // An empty or placeholder version is replaced by the package's versionName, looked up by
        // setAppVersion when it is given null.
        if (TextUtils.isEmpty(version) || version == "0") {
            version = null; //reset value.
            setAppVersion(context, version);
        }
        setChannel(channel);
        setUserId(userId);
        return instance;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    private static void setAppVersion(Context context, String version) {
        if (!TextUtils.isEmpty(version)) {
            appVersion = version;
        } else {
            try {
                appVersion = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // Falls back to the placeholder, so the next init tries the lookup again.
                appVersion = "0";
                e.printStackTrace();
            }
        }
    }

    private static void setChannel(String ch) {
        // Only non-empty values overwrite, so a later null or empty channel keeps the old one.
        if (!TextUtils.isEmpty(ch)) {
            channel = ch;
        }
    }

    public static String getChannel() {
        return channel;
    }

    private static void setUserId(String id) {
        if (!TextUtils.isEmpty(id) && userId != id) {
            userId = id;
        }
    }

    public static String getUserId() {
        return userId;
    }

    public void sendData(PayloadWriter data) {
        Intent intent = new Intent();
        intent.setClass(context, UBCService.class);
        intent.putExtra("EVENT", EventType.SUBMIT_DATA);
        intent.putExtra("METRICID", data.getMetricId());
        intent.putExtra("METRICDATA", data.toByteArray());
        context.startService(intent);
    }
}
