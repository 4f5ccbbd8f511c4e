/*
 * A mutable record that round-trips through ContentValues keyed by PMColumns. Pollutant readings
 * are kept as strings. aqi and validStart use -1 and Long.MIN_VALUE as markers, and
 * fromContentValues maps a missing or null column back to those markers. errorNo is not part of
 * either conversion.
 */
package com.baidu.launcher.ui.widget.baidu.weather.domain;

import android.content.ContentValues;

import com.baidu.launcher.ui.widget.baidu.weather.common.Constants;
import com.baidu.launcher.ui.widget.baidu.weather.provider.ForecastProvider.PMColumns;

/**
 * Air quality of one location as the weather server reports it and the PM table keeps it:
 * pollutant readings, the AQI and its quality word. errorNo 1000 means a valid answer.
 */
public class ForecastPM {
    /**
     * Starts as success and is never copied to or from ContentValues.
     */
    public int errorNo = Constants.ERROR_SUCCESS;
    public String locationCode = null;
    public long validStart = Long.MIN_VALUE;
    public String pm25;
    public String pm10;
    public String o3;
    public String so2;
    public String no2;
    public String co;
    public int aqi = -1;
    public String quality;

    public void fromContentValues(ContentValues cv) {
        // A null argument leaves every field as it was.
        if (cv != null) {
            locationCode = cv.getAsString(PMColumns.LOCATION_CODE);
            Long start = cv.getAsLong(PMColumns.VALID_START);
            // getAsLong gives null for a missing or unconvertible value, which becomes the
            // Long.MIN_VALUE marker.
            validStart = start == null ? Long.MIN_VALUE : start;
            pm25 = cv.getAsString(PMColumns.PM25);
            pm10 = cv.getAsString(PMColumns.PM10);
            o3 = cv.getAsString(PMColumns.O3);
            so2 = cv.getAsString(PMColumns.SO2);
            no2 = cv.getAsString(PMColumns.NO2);
            co = cv.getAsString(PMColumns.CO);
            Integer value = cv.getAsInteger(PMColumns.AQI);
            // A missing AQI becomes -1, the same as the default.
            aqi = value == null ? -1 : value;
            quality = cv.getAsString(PMColumns.QUALITY);
        }
    }

    /**
     * Every column is put, null strings included, so an update built from this writes NULL over
     * any stored value this object lacks.
     */
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(PMColumns.LOCATION_CODE, locationCode);
        cv.put(PMColumns.VALID_START, validStart);
        cv.put(PMColumns.PM25, pm25);
        cv.put(PMColumns.PM10, pm10);
        cv.put(PMColumns.O3, o3);
        cv.put(PMColumns.SO2, so2);
        cv.put(PMColumns.NO2, no2);
        cv.put(PMColumns.CO, co);
        cv.put(PMColumns.AQI, aqi);
        cv.put(PMColumns.QUALITY, quality);
        return cv;
    }
}
