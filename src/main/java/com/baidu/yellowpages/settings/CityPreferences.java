/*
 * Constants for reading city data from a content provider, with column projections for the city
 * and sub-city tables, plus helpers for the default city and the Wi-Fi setting stored in
 * SharedPreferences.
 */
package com.baidu.yellowpages.settings;

import android.content.SharedPreferences;
import android.net.Uri;

public class CityPreferences {

    public static final Uri CITY_INFO_URI = Uri.parse("content://com.baidu.yellowpageprovider/cityinfo");
    public static final Uri SUB_CITY_INFO_URI = Uri.parse("content://com.baidu.yellowpageprovider/subcityinfo");
    public static String[] CITY_PROJECTION = new String[] {
        "area_code",
        "aera_name",
        "substr(pinyin)",
    };

    public static String[] SUB_CITY_PROJECTION = new String[] {
        "area_code",
        "sub_aera_name",
    };

    public static final String KEY_DEFAULT_CITY = "key_default_city";
    public static final String KEY_NEED_WIFI = "key_need_wifi";

    public static String getDefaultCity(SharedPreferences pref) {
        // An empty string is returned when no default city has been saved.
        return pref.getString(KEY_DEFAULT_CITY, "");
    }

    public static void setDefaultCity(SharedPreferences pref, String city) {
        // apply writes to disk asynchronously, but a read right after already sees the new value
        // in memory.
        pref.edit().putString(KEY_DEFAULT_CITY, city).apply();
    }

    public static boolean isNeedWifi(SharedPreferences pref) {
        // Defaults to true when the key has never been set.
        return pref.getBoolean(KEY_NEED_WIFI, true);
    }
}
