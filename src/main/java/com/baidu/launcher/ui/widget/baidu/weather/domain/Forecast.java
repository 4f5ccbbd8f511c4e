/*
 * Turns a JSON weather response into a current temperature plus four daily forecasts, and converts
 * that model to and from a flat ContentValues row. parse reads the data object's city, publish
 * time, location code and current temperature. It then builds one ForecastOneDay per entry of the
 * items array, using parseDate, parseTemperature and setIcon. A zero status maps to error code
 * 1000 and any other status to 1113. Only on 1000 is the parsed list trimmed by handleError, and
 * the result must then hold exactly four days. toContentValues and fromContentValues use keys
 * suffixed 1 to 4, so both rely on forecastOneDays holding at least four entries, which the
 * constructor supplies.
 */
package com.baidu.launcher.ui.widget.baidu.weather.domain;

import android.content.ContentValues;
import android.content.Context;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.widget.baidu.weather.common.Constants;
import com.baidu.launcher.ui.widget.baidu.weather.utils.MyLogger;
import com.baidu.launcher.ui.widget.baidu.weather.utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.apache.http.impl.cookie.DateParseException;
import org.apache.http.impl.cookie.DateUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Forecast {

    private static final String TAG_DATE = "date";

    private static final String TAG_TEMP = "temp";

    private static final String TAG_PUBLISH_TIME = "publishTime";

    private static final String TAG_CONDITIONS = "weather";

    private static final String TAG_LOCATION_NAME = "city";

    private static final String TAG_ERROR = "err";

    private static final String TAG_DATA = "data";

    private static final String TAG_ITEM = "items";

    private static final String TAG_NOWWEATHER = "nowweather";

    private static final String TAG_LOCATION_CODE = "cityCode";

    private static final String TAG_DATE_STR = "time";

    private static final String TAG_DAY_ICON = "day";

    private static final String TAG_NIGHT_ICON = "night";

    private static final String TAG_WIND = "wind";

    private static final String TAG_STATUS = "status";

    private static MyLogger logger = MyLogger.getLogger(Forecast.class.getName());

    // Weather error code.
    public int errorNo = Constants.ERROR_SUCCESS;

    /**
     * parse sets this to the wall-clock time of parsing in milliseconds. It stays Long.MIN_VALUE
     * until parse or fromContentValues assigns it.
     */
    public long validStart = Long.MIN_VALUE;

    /**
     * Holds the server's publish time converted from seconds to milliseconds, or 0 when it can't
     * be read. toContentValues does not write it.
     */
    public long publishTime = Long.MIN_VALUE;

    public String locationCode = null;

    /**
     * Filled from data.nowweather.temp. It keeps "N/A" when that key is missing.
     */
    public String tempCur = "N/A";

    /**
     * Stays "N/A" unless day 0's temperature string fails to yield two numbers; in that case parse
     * stores the raw string here.
     */
    public String tempCal = "N/A";

    public String locationName = "";

    /**
     * Capacity 4 matches the four day slots the constructor fills and the ContentValues keys 1 to
     * 4 address.
     */
    public List<ForecastOneDay> forecastOneDays = new Vector<ForecastOneDay>(4);

    public Forecast() {
        // Initialize order forecast and add 4 ForecastOneDay elements.
        forecastOneDays.add(0, new ForecastOneDay());
        forecastOneDays.add(1, new ForecastOneDay());
        forecastOneDays.add(2, new ForecastOneDay());
        forecastOneDays.add(3, new ForecastOneDay());
    }

    /**
     * Process 5'day weather data.
     */
    private static List<ForecastOneDay> handleError(List<ForecastOneDay> forecastOneDays) {
        // Four days pass through unchanged. Five days drop the entries carrying the latest date,
        // e.g. days D to D+4 leave D to D+3. Any other size is returned as is, and parse's size
        // check then rejects it.
        if (forecastOneDays.size() == 4) {
            return forecastOneDays;
        } else if (forecastOneDays.size() == 5) {
            List<ForecastOneDay> destList = new Vector<ForecastOneDay>();
            long maxDateStamp = Long.MIN_VALUE;
            for (ForecastOneDay one : forecastOneDays) {
                if (one.date > maxDateStamp) {
                    maxDateStamp = one.date;
                }
            }
            // Every entry equal to the maximum is skipped. If two days share the latest date,
            // three remain and parse discards the forecast.
            for (ForecastOneDay one : forecastOneDays) {
                if (one.date != maxDateStamp) {
                    destList.add(one);
                }
            }
            return destList;
        } else {
            return forecastOneDays;
        }
    }

    /**
     * Parse json format weather data.
     */
    public static Forecast parse(Context context, String weatherResponse) {
        Forecast forecast = null;
        if (weatherResponse != null) {
            // 1000 is the success code kept when status is 0; 1113 replaces it for any non-zero
            // status.
            int errorCode = 1000;
            // A separate list, seeded with one empty day, collects the parsed items. It replaces
            // the constructor's four placeholder days only if it holds exactly four after
            // handleError.
            List<ForecastOneDay> forecastOneDays = new Vector<ForecastOneDay>(0);
            forecastOneDays.add(0, new ForecastOneDay());
            // The result object exists before parsing starts, but any early return of null drops
            // it.
            forecast = new Forecast();

            try {
                JSONObject root = new JSONObject(weatherResponse);
                // A missing status or data key throws JSONException, which the outer catch turns
                // into a null result.
                int status = root.getInt(TAG_STATUS);

                JSONObject data = root.getJSONObject(TAG_DATA);
                if (data != null) {
                    // Get location name...
                    forecast.locationName = data.getString(TAG_LOCATION_NAME);

                    // validStart records when this response was parsed on the device, independent
                    // of the server's publish time.
                    forecast.validStart = System.currentTimeMillis();
                    forecast.publishTime = parseTime(data.getString(TAG_PUBLISH_TIME));

                    // The location code and current temperature are optional. A missing key leaves
                    // locationCode null and tempCur at "N/A" rather than failing the whole parse.
                    try {
                        // Get location code...
                        forecast.locationCode = data.getString(TAG_LOCATION_CODE);
                    } catch (JSONException e) {
                        forecast.locationCode = null;
                        e.printStackTrace();
                    }

                    try {
                        forecast.tempCur = data.getJSONObject(TAG_NOWWEATHER).getString(
                                TAG_TEMP);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    return null;
                }

                try {
                    // The items array is required. Its absence, or a missing date, time, temp,
                    // weather or wind key in any item, makes parse return null.
                    JSONArray forecastArray = data.getJSONArray(TAG_ITEM);
                    for (int i = 0; i < forecastArray.length(); i++) {
                        // Index 0 reuses the seeded day and each later index appends a new one, so
                        // list index i always matches array index i.
                        if (i != 0) {
                            // Per forecast data take 1 day.
                            forecastOneDays.add(i, new ForecastOneDay());
                        }

                        JSONObject forecastObj = forecastArray.getJSONObject(i);
                        // Get the weather of date.
                        forecastOneDays.get(i).date = parseDate(forecastObj
                                .getString(TAG_DATE));

                        // 后台的天气日期
                        forecastOneDays.get(i).dateStr = forecastObj.getString(TAG_DATE_STR);

                        // Get the weather of temp.
                        String temp = forecastObj.getString(TAG_TEMP);
                        // temps[0] is the first number in the split string and temps[1] the
                        // second. Both are Integer.MIN_VALUE when the string can't be parsed.
                        int[] temps = parseTemperature(context, temp);

                        // Only day 0 falls back to the raw text, stored in tempCal, and its high
                        // and low stay at their Integer.MIN_VALUE defaults. For later days,
                        // invalid sentinels are stored as the high and low.
                        if (i == 0 && (temps[0] == Integer.MIN_VALUE || temps[1] == Integer.MIN_VALUE)) {
                            // if this is error format tempCal using origin.
                            if (temp != null) {
                                forecast.tempCal = temp;
                            }
                        } else {
                            // The second number becomes the high and the first the low, e.g. parts
                            // "5" and "12" give low 5 and high 12.
                            forecastOneDays.get(i).setTempHigh(temps[1]);
                            forecastOneDays.get(i).setTempLow(temps[0]);
                        }

                        String conditions = forecastObj.getString(TAG_CONDITIONS);
                        forecastOneDays.get(i).setConditions(conditions);

                        // Icons are derived from the condition text, not read from the response.
                        setIcon(conditions, forecastOneDays.get(i), context);

                        String wind = forecastObj.getString(TAG_WIND);
                        forecastOneDays.get(i).setWind(wind);
                    }

                    // Status is checked only after every item has parsed. With a non-zero status,
                    // the parsed days are never copied in, so the forecast keeps its four
                    // placeholder days and is returned with errorNo 1113.
                    if (status == 0) {
                        errorCode = 1000;
                    } else {
                        // Non-zero status is reported as an error.
                        errorCode = 1113;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }

                forecast.errorNo = errorCode;
                // add the waether data to forecast to return.
                if (errorCode == 1000) {
                    List<ForecastOneDay> forecastfor4day = handleError(forecastOneDays);

                    // Any day count other than four after trimming nulls the whole result, e.g.
                    // three or six items in the response.
                    if (forecastfor4day == null || forecastfor4day.size() != 4) {
                        logger.w("parseResponse : forecast data parse error in 3.5 situation!");
                        forecast = null;
                    } else {
                        // Swaps the constructor's placeholder days for the parsed ones.
                        forecast.forecastOneDays = forecastfor4day;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        return forecast;
    }

    /**
     * Parse date string.
     */
    private static Long parseDate(String dateStr) {
        Date date = null;
        if (dateStr != null) {
            // A fixed +0800 offset is appended and the string is parsed with pattern yyyy-MM-dd Z,
            // so a plain year-month-day string is read as midnight at UTC+8.
            String foreDateStr = dateStr + " +0800"; // add time zone
            String[] formats = new String[] {
                "yyyy-MM-dd Z"
            };
            try {
                date = DateUtils.parseDate(foreDateStr, formats);
            } catch (DateParseException e) {
                logger.w("parseTime: can not parse date: " + dateStr);
            }
        }

        // A null or unparseable date becomes 0, which handleError then compares like any other
        // date.
        return date != null ? date.getTime() : 0;
    }

    /**
     * True only when the string passes Utils.checkStringLegal and also parses as an integer, e.g.
     * "12" gives true and "sunny" gives false.
     */
    private static boolean parseIconDay(String day) {
        boolean ret = false;
        if (Utils.checkStringLegal(day)) {
            try {
                Integer.valueOf(day);
                ret = true;
            } catch (NumberFormatException e) {
                ret = false;
            }
        }

        return ret;
    }

    /**
     * Parse weather temperature.
     */
    private static int[] parseTemperature(Context context, String tempStr) {
        // Both slots start at Integer.MIN_VALUE, the sentinel that parse checks to detect an
        // unusable string.
        int[] temps = {
                Integer.MIN_VALUE, Integer.MIN_VALUE
        };

        // The unit suffix and the delimiter both come from string resources, so the accepted
        // format follows the app's resources.
        String tempMeasure = context.getResources().getString(
                R.string.temperaturemeasure);

        String tempSplite = context.getResources().getString(
                R.string.delimiter);

        String[] tempsStr = null;
        try {
            // String.split treats the delimiter as a regular expression. A pattern that fails to
            // compile is caught and leaves tempsStr null.
            tempsStr = tempStr == null ? null : tempStr.split(tempSplite);
        } catch (Exception e) {
            logger.e("Error parse temperature, Reason : " + e.getMessage());
        }

        // Only exactly two parts are parsed. Any other count, or a null string, returns both
        // sentinels.
        if (tempsStr != null && tempsStr.length == 2) {
            // The unit is removed only from the second part, and only when that part ends with it.
            // A unit on the first part makes parseInt fail.
            if (tempsStr[1].endsWith(tempMeasure)) {
                int index = tempsStr[1].indexOf(tempMeasure);
                tempsStr[1] = tempsStr[1].subSequence(0, index).toString();
            }
            try {
                temps[0] = Integer.parseInt(tempsStr[0]);
                temps[1] = Integer.parseInt(tempsStr[1]);
                logger.i("Temperature hight : " + temps[0] + ", low : " + temps[1]);
            } catch (NumberFormatException e) {
                // Both values are reset together, so a half-parsed pair is never returned.
                temps[0] = Integer.MIN_VALUE;
                temps[1] = Integer.MIN_VALUE;
                logger.e("Error parse temperature, Reason : " + e.getMessage());
            }
        }

        return temps;
    }

    /**
     * Parse Time.
     */
    private static Long parseTime(String timeStr) {
        Date date = null;
        if (timeStr != null) {
            try {
                // The value is seconds since the epoch, multiplied by 1000 to get milliseconds,
                // e.g. "1700000000" becomes 1700000000000.
                Long timestamp = Long.valueOf(timeStr) * 1000;
                date = new Date(timestamp);
            } catch (Exception e) {
                logger.w("parseTime: can not parse time: " + timeStr);
            }
        }
        // A null or non-numeric string yields 0.
        return date != null ? date.getTime() : 0;
    }

    private static void setIcon(String condition, ForecastOneDay forecastOneDay,
            Context context) {
        // Both icon ids come from the same condition text, once for day and once for night. They
        // are stored as decimal strings.
        int icondayTmp = Utils.formateIconValue(context, condition, true);
        int iconnightTmp = Utils.formateIconValue(context, condition, false);

        forecastOneDay.setIconDay(String.valueOf(icondayTmp));
        forecastOneDay.setIconNight(String.valueOf(iconnightTmp));
    }

    /**
     * Reads the keys toContentValues writes back into the four existing day objects, so the list
     * must hold four days. locationName, publishTime, errorNo and dateStr are not restored. The
     * validStart, date and temperature keys must all be present, because their boxed values are
     * unboxed into primitive fields.
     */
    public void fromContentValues(ContentValues cv) {
        if (cv != null) {
            this.locationCode = cv.getAsString("locationCode");
            this.validStart = cv.getAsLong("validStart");
            this.tempCur = cv.getAsString("tempCur");
            this.tempCal = cv.getAsString("tempCal");

            this.forecastOneDays.get(0).date = cv
                    .getAsLong("date1");
            this.forecastOneDays.get(0).setTempHigh(
                    cv.getAsInteger("tempHigh1"));
            this.forecastOneDays.get(0).setTempLow(
                    cv.getAsInteger("tempLow1"));
            this.forecastOneDays.get(0).setConditions(
                    cv.getAsString("conditions1"));
            this.forecastOneDays.get(0).setIconDay(
                    cv.getAsString("iconDay1"));
            this.forecastOneDays.get(0).setIconNight(
                    cv.getAsString("iconNight1"));
            this.forecastOneDays.get(0).setWind(
                    cv.getAsString("wind1"));

            this.forecastOneDays.get(1).date = cv
                    .getAsLong("date2");
            this.forecastOneDays.get(1).setTempHigh(
                    cv.getAsInteger("tempHigh2"));
            this.forecastOneDays.get(1).setTempLow(
                    cv.getAsInteger("tempLow2"));
            this.forecastOneDays.get(1).setConditions(
                    cv.getAsString("conditions2"));
            this.forecastOneDays.get(1).setIconDay(
                    cv.getAsString("iconDay2"));
            this.forecastOneDays.get(1).setIconNight(
                    cv.getAsString("iconNight2"));
            this.forecastOneDays.get(1).setWind(
                    cv.getAsString("wind2"));

            this.forecastOneDays.get(2).date = cv
                    .getAsLong("date3");
            this.forecastOneDays.get(2).setTempHigh(
                    cv.getAsInteger("tempHigh3"));
            this.forecastOneDays.get(2).setTempLow(
                    cv.getAsInteger("tempLow3"));
            this.forecastOneDays.get(2).setConditions(
                    cv.getAsString("conditions3"));
            this.forecastOneDays.get(2).setIconDay(
                    cv.getAsString("iconDay3"));
            this.forecastOneDays.get(2).setIconNight(
                    cv.getAsString("iconNight3"));
            this.forecastOneDays.get(2).setWind(
                    cv.getAsString("wind3"));

            this.forecastOneDays.get(3).date = cv
                    .getAsLong("date4");
            this.forecastOneDays.get(3).setTempHigh(
                    cv.getAsInteger("tempHigh4"));
            this.forecastOneDays.get(3).setTempLow(
                    cv.getAsInteger("tempLow4"));
            this.forecastOneDays.get(3).setConditions(
                    cv.getAsString("conditions4"));
            this.forecastOneDays.get(3).setIconDay(
                    cv.getAsString("iconDay4"));
            this.forecastOneDays.get(3).setIconNight(
                    cv.getAsString("iconNight4"));
            this.forecastOneDays.get(3).setWind(
                    cv.getAsString("wind4"));

            // Logs the four stored condition strings at debug level.
            logger.d("forecastOneDays.get(0) condition :: "
                    + cv.getAsString("conditions1"));
            logger.d("forecastOneDays.get(1) condition :: "
                    + cv.getAsString("conditions2"));
            logger.d("forecastOneDays.get(2) condition :: "
                    + cv.getAsString("conditions3"));
            logger.d("forecastOneDays.get(3) condition :: "
                    + cv.getAsString("conditions4"));
        }
    }

    /**
     * Forecast weather transform for ContentValues.
     */
    public ContentValues toContentValues() {
        // Flattens the forecast into one row: location code, validStart and both temperature
        // strings first. Then come date, high, low, conditions, both icons and wind for days 1 to
        // 4. locationName, publishTime, errorNo and dateStr are left out.
        final ContentValues cv = new ContentValues();
        cv.put("locationCode", this.locationCode);
        cv.put("validStart", this.validStart);
        cv.put("tempCur", this.tempCur);
        cv.put("tempCal", this.tempCal);

        cv.put("date1", this.forecastOneDays.get(0).date);
        cv.put("tempHigh1",
                this.forecastOneDays.get(0).getTempHigh());
        cv.put("tempLow1",
                this.forecastOneDays.get(0).getTempLow());
        cv.put("conditions1",
                this.forecastOneDays.get(0).getConditions());
        cv.put("iconDay1",
                this.forecastOneDays.get(0).getIconDay());
        cv.put("iconNight1",
                this.forecastOneDays.get(0).getIconNight());
        cv.put("wind1",
                this.forecastOneDays.get(0).getWind());

        cv.put("date2", this.forecastOneDays.get(1).date);
        cv.put("tempHigh2",
                this.forecastOneDays.get(1).getTempHigh());
        cv.put("tempLow2",
                this.forecastOneDays.get(1).getTempLow());
        cv.put("conditions2",
                this.forecastOneDays.get(1).getConditions());
        cv.put("iconDay2",
                this.forecastOneDays.get(1).getIconDay());
        cv.put("iconNight2",
                this.forecastOneDays.get(1).getIconNight());
        cv.put("wind2",
                this.forecastOneDays.get(1).getWind());

        cv.put("date3", this.forecastOneDays.get(2).date);
        cv.put("tempHigh3",
                this.forecastOneDays.get(2).getTempHigh());
        cv.put("tempLow3",
                this.forecastOneDays.get(2).getTempLow());
        cv.put("conditions3",
                this.forecastOneDays.get(2).getConditions());
        cv.put("iconDay3",
                this.forecastOneDays.get(2).getIconDay());
        cv.put("iconNight3",
                this.forecastOneDays.get(2).getIconNight());
        cv.put("wind3",
                this.forecastOneDays.get(2).getWind());

        cv.put("date4", this.forecastOneDays.get(3).date);
        cv.put("tempHigh4",
                this.forecastOneDays.get(3).getTempHigh());
        cv.put("tempLow4",
                this.forecastOneDays.get(3).getTempLow());
        cv.put("conditions4",
                this.forecastOneDays.get(3).getConditions());
        cv.put("iconDay4",
                this.forecastOneDays.get(3).getIconDay());
        cv.put("iconNight4",
                this.forecastOneDays.get(3).getIconNight());
        cv.put("wind4",
                this.forecastOneDays.get(3).getWind());
        return cv;
    }
}
