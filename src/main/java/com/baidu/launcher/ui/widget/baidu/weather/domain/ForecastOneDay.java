/*
 * Plain holder for one day's forecast: date, high and low temperatures, condition text, day and
 * night icon ids, and wind. Unset text fields hold "unknow" and numeric fields hold their type's
 * MIN_VALUE. These sentinels remain when parsing leaves a field unset. fromContentValues builds a
 * single day from the day-1 keys of a Forecast row.
 */
package com.baidu.launcher.ui.widget.baidu.weather.domain;

import android.content.ContentValues;

public class ForecastOneDay {
    // Date character.
    public String dateStr = "unknow";

    // Date.
    public long date = Long.MIN_VALUE;

    // High temperature.
    public int tempHigh = Integer.MIN_VALUE;

    // Low temperature.
    public int tempLow = Integer.MIN_VALUE;

    // Weather description.
    public String conditions = "unknow";

    // Weather icon for day.
    public String iconDay = "unknow";

    // Weather icon for night.
    public String iconNight = "unknow";

    // Wind.
    private String wind = "unknow";

    /**
     * Only the suffix-1 keys are read, i.e. the first day of a row written by
     * Forecast.toContentValues. date and dateStr keep their defaults. tempHigh1 and tempLow1 must
     * be present, since their boxed values are unboxed into int fields.
     */
    public static ForecastOneDay fromContentValues(ContentValues cv) {
        ForecastOneDay one = new ForecastOneDay();
        one.conditions = cv.getAsString("conditions1");

        one.setWind(cv.getAsString("wind1"));
        one.iconDay = cv.getAsString("iconDay1");
        one.iconNight = cv.getAsString("iconNight1");
        one.tempHigh = cv.getAsInteger("tempHigh1");
        one.tempLow = cv.getAsInteger("tempLow1");
        return one;
    }

    public String getConditions() {
        return conditions;
    }

    public String getIconDay() {
        return iconDay;
    }

    public String getIconNight() {
        return iconNight;
    }

    public int getTempHigh() {
        return tempHigh;
    }

    public int getTempLow() {
        return tempLow;
    }

    public String getWind() {
        return wind;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public void setIconDay(String iconDay) {
        this.iconDay = iconDay;
    }

    public void setIconNight(String iconNight) {
        this.iconNight = iconNight;
    }

    public void setTempHigh(int tempHigh) {
        this.tempHigh = tempHigh;
    }

    public void setTempLow(int tempLow) {
        this.tempLow = tempLow;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }
}
