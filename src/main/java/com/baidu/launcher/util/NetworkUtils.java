/*
 * Gathers environment details for the launcher: text read from raw resources, a channel code
 * cached in the default SharedPreferences, app version data from PackageManager, connectivity
 * state, and display and build information. The static helpers each take a Context and share no
 * state. Brand, model, OS version, screen resolution and storage checks are instance methods, so
 * they need an instance. readRawResource feeds both getTnConfig and the first-run path of
 * getMtjChannel.
 */
package com.baidu.launcher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.baidu.launcher.R;
import com.baidu.lightos.log.LightLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class NetworkUtils {

    /**
     * Log tag: the simple class name.
     */
    private static final String TAG = NetworkUtils.class.getSimpleName();

    public static String getTnConfig(Context context) {
        return readRawResource(context, R.raw.tnconfig);
    }

    /**
     * Decodes the resource as GB2312 and joins its lines with no separator, so line breaks are
     * lost, and logs each line at debug level. If an IOException occurs partway through, the text
     * read so far is returned.
     */
    private static String readRawResource(Context context, int id) {
        InputStream is = context.getResources().openRawResource(id);
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(is, "gb2312"));
        } catch (UnsupportedEncodingException ue) {
            LightLog.error(TAG, ue.getStackTrace().toString());
        }
        String line = null;
        String configs = "";
        try {
            while ((line = br.readLine()) != null) {
                configs = configs + line;
                LightLog.debug(TAG, line);
            }
            br.close();
            is.close();
        } catch (IOException e) {
            LightLog.error(TAG, e.getStackTrace().toString());
        }
        return configs;
    }

    /**
     * Get baidu mtj channel code
     */
    public static String getMtjChannel(Context context) {
        // Lookup order: the stored preference when the key exists, otherwise the raw resource. A
        // non-empty resource value is saved for later calls. An empty one falls back to the
        // default code without saving, so the resource is read again next time.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String mtjChannel = "zm100041";
        if (prefs.contains("mtj_channel")) {
            mtjChannel = prefs.getString("mtj_channel", mtjChannel);
        } else {
            mtjChannel = readRawResource(context, R.raw.mtjconfig);
            if (mtjChannel != null && !mtjChannel.equals("")) {
                prefs.edit().putString("mtj_channel", mtjChannel).commit();
            } else {
                mtjChannel = "zm100041";
            }
        }
        return mtjChannel;
    }

    /**
     * Returns null if the package lookup fails.
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns the numeric version code as a decimal string, or null if the lookup fails.
     */
    public static String getVersionCode(Context context) {
        String versionCode = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            LightLog.info(TAG, "version code = " + pi.versionCode);
            versionCode = String.valueOf(pi.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * True only when the active network is connected and is Wi-Fi or mobile; other connected
     * types, such as Ethernet, give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return isAvailable;
        }

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            int netType = activeNetworkInfo.getType();
            if (ConnectivityManager.TYPE_WIFI == netType) {
                isAvailable = true;
            } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                isAvailable = true;
            }
        }

        return isAvailable;
    }

    /**
     * Checks only the active network, so a connected Wi-Fi that is not the active network gives
     * false.
     */
    public static boolean isWifiConnected(Context context) {
        boolean isWifiConnected = false;

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            if (activeNetInfo.isConnected()
                    && ConnectivityManager.TYPE_WIFI == activeNetInfo.getType()) {
                isWifiConnected = true;
            }
        }
        return isWifiConnected;
    }
    /**
     * Reads the density from the window manager's default display, not from the Context's
     * resources.
     */
    public static int getScreenDensityDpi(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.densityDpi;
    }
    /**
     * Get phone brand
     */
    public String getBrand() {
        return Build.BRAND;
    }

    /**
     * Get phone model
     */
    public String getModel() {
        return Build.MODEL;
    }

    /**
     * Get android version
     */
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Get screen resolution
     */
    public String getScreenResolution(Context context) {
        // Formats as width*height in pixels for the current orientation, for example "1080*1920".
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
    }

    /**
     * Check whether the external storage is mounted.
     */
    public boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts; read-only media and every other state give false, as does an
        // exception.
        boolean mExternalStorageAvailable = false;
        try {
            String state = Environment.getExternalStorageState();

            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // We can read and write the media
                mExternalStorageAvailable = true;
            } else {
                // Something else is wrong. It may be one of many other states, but
                // all we need to know it that we can not read nor write
                mExternalStorageAvailable = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mExternalStorageAvailable;
    }
}
