/*
 * Holds a city's display names and location code. It is filled either by the two-argument
 * constructor or from a ContentValues row. fromContentValues copies the name and code, and derives
 * the English and short names from them.
 */
package com.baidu.launcher.ui.widget.baidu.weather.domain;

import android.content.ContentValues;

import com.baidu.launcher.ui.widget.baidu.weather.utils.MyLogger;

public class City {

    private static MyLogger logger = MyLogger.getLogger(City.class.getName());

    // City name.
    public String mLocationName;
    // City name to English.
    public String mLocationNameEn;
    // City short name.
    public String mLocationNameShort;
    // City short name to English.
    public String mLocationNameShortEn;
    // City code.
    public String mLocationCode;

    public City() {
        // do nothing
    }

    /**
     * Only the name and code are set; the English and short-name fields stay null.
     */
    public City(String locationName, String locationCode) {
        this.mLocationName = locationName;
        this.mLocationCode = locationCode;
    }

    public void fromContentValues(ContentValues cv) {
        if (cv != null) {
            this.mLocationName = cv.getAsString("locationName");
            // Without a locationNameEn key, the English name falls back to locationName.
            if (cv.containsKey("locationNameEn")) {
                this.mLocationNameEn = cv.getAsString("locationNameEn");
            } else {
                this.mLocationNameEn = mLocationName;
            }
            this.mLocationCode = cv.getAsString("locationCode");
            // The short names copy the full names, so after this call each short name equals its
            // full counterpart.
            this.mLocationNameShort = mLocationName;
            this.mLocationNameShortEn = mLocationNameEn;
        }
    }

}
