/*
 * Maps a weather description string to one of eight internal type codes, then to drawable resource
 * ids for a transparent widget. Three SparseIntArray tables are filled once in a static
 * initializer, so every lookup sees them populated. parseCondition picks which half of a two-part
 * description to classify. checkType classifies it by substring search against localized resource
 * strings. isInDayTime decides day or night for sunny and split descriptions, using a fixed
 * GMT+08:00 clock.
 */
package com.baidu.launcher.ui.widget.baidu.weather.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;

import com.baidu.launcher.R;
import com.baidu.lightos.log.LightLog;

import java.util.Calendar;
import java.util.TimeZone;

public class ResUtil {
	 /**
     * 定义支持的类型
     */
	private static final String TAG = "ResUtil";
    /**
     * Internal weather type codes used only as keys into the tables below; checkType returns
     * exactly one of these eight values.
     */
    private static final int SUNNY_DAY = 100;
    private static final int SUNNY_NIGHT = 101;
    private static final int CLOUDY = 102;
    private static final int FOGGY = 103;
    private static final int DUSTY = 104;
    private static final int RAINY = 105;
    private static final int SNOWY = 106;
    private static final int SHADY = 107;
	
	/**
	 * Type code to motion index; SHADY shares index 0 with SUNNY_DAY.
	 */
	private static SparseIntArray widgetMotion = new SparseIntArray();
    private static SparseIntArray widgetTransparentIcons = new SparseIntArray();
    private static SparseIntArray widgetTransparentBacksideIcons = new SparseIntArray();
    
    public static final long DIVIDER_BETWEEN_DAY_AND_NIGHT_AM = 6, DIVIDER_BETWEEN_DAY_AND_NIGHT_PM = 18;
    
    /**
     * Read by dayAndNightChange; these are the same hours as the public AM/PM pair above.
     */
    private static final long DIVIDER1_BETWEEN_DAY_AND_NIGHT = 6, DIVIDER2_BETWEEN_DAY_AND_NIGHT = 18;

    static {
        initResources();
    }
    
    /**
     * Returns true only during the first minute of hour 6 or hour 18 in the device's default time
     * zone. For example, 18:00:45 gives true and 18:01:00 gives false.
     */
    public static boolean dayAndNightChange(){
    	Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis());
		int hour = now.get(Calendar.HOUR_OF_DAY);
		boolean bChange = false;
		if (DIVIDER1_BETWEEN_DAY_AND_NIGHT == hour || DIVIDER2_BETWEEN_DAY_AND_NIGHT == hour){
			int minute = now.get(Calendar.MINUTE);
			if (0 == minute){
				bChange = true;
			}
		}
		return bChange;
    }
    
    /**
     * Always classifies with bDay true, so a split description picks its half by the current time.
     * Every code checkType can return is mapped, so the lookup never falls back to
     * SparseIntArray's default 0.
     */
    public static int getTransparentWeatherIcon(String weather, Context context){
        return widgetTransparentIcons.get(parseCondition(weather,context,true));
    }
    
    /**
     * With bDay false, parseCondition uses the first half of a split description whatever the
     * hour.
     */
    public static int getWeatherTransparentBackSideIcon(String weather, Context context, boolean bDay){
        return widgetTransparentBacksideIcons.get(parseCondition(weather, context, bDay));
    }

    private static void initResources() {
        initWeatherMotion();
        initWeatherTransparentBacksideIcons();
        initWeatherTransparentIcons();
    }

    private static void initWeatherMotion() {
        widgetMotion.clear();
        widgetMotion.put(SUNNY_DAY, 0);
        widgetMotion.put(SUNNY_NIGHT, 1);
        widgetMotion.put(CLOUDY, 2);
        widgetMotion.put(FOGGY, 3);
        widgetMotion.put(DUSTY, 4);
        widgetMotion.put(RAINY, 5);
        widgetMotion.put(SNOWY, 6);
        widgetMotion.put(SHADY, 0);
    }

    private static void initWeatherTransparentBacksideIcons() {
        widgetTransparentBacksideIcons.clear();
        widgetTransparentBacksideIcons.put(SUNNY_DAY, R.drawable.tpwidget_ic_weather_small_sun);
        // Night sunny reuses the day sun icon on the back side, unlike the front-side table.
        widgetTransparentBacksideIcons.put(SUNNY_NIGHT, R.drawable.tpwidget_ic_weather_small_sun);
        widgetTransparentBacksideIcons.put(CLOUDY,R.drawable.tpwidget_ic_weather_small_cloud);
        widgetTransparentBacksideIcons.put(FOGGY, R.drawable.tpwidget_ic_weather_small_fog);
        widgetTransparentBacksideIcons.put(DUSTY, R.drawable.tpwidget_ic_weather_small_sand);
        widgetTransparentBacksideIcons.put(RAINY, R.drawable.tpwidget_ic_weather_small_rain);
        widgetTransparentBacksideIcons.put(SNOWY, R.drawable.tpwidget_ic_weather_small_snow);
        widgetTransparentBacksideIcons.put(SHADY, R.drawable.tpwidget_ic_weather_small_grey);
    }

    private static void initWeatherTransparentIcons() {
        widgetTransparentIcons.clear();
        widgetTransparentIcons.put(SUNNY_DAY, R.drawable.tpwidget_weather_sun);
        widgetTransparentIcons.put(SUNNY_NIGHT, R.drawable.tpwidget_weather_night);
        widgetTransparentIcons.put(CLOUDY, R.drawable.tpwidget_weather_cloud);
        widgetTransparentIcons.put(FOGGY, R.drawable.tpwidget_weather_fog);
        widgetTransparentIcons.put(DUSTY, R.drawable.tpwidget_weather_sand);
        widgetTransparentIcons.put(RAINY, R.drawable.tpwidget_weather_rain);
        widgetTransparentIcons.put(SNOWY, R.drawable.tpwidget_weather_snow);
        widgetTransparentIcons.put(SHADY, R.drawable.tpwidget_weather_grey);
    }
    
    private static boolean isInDayTime() {
		// The hour is read in a fixed GMT+08:00 zone, not the device zone. Hours 6 through 17
		// count as day, so 17:59 is day and 18:00 is night.
		Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
		int hour = now.get(Calendar.HOUR_OF_DAY);
		boolean isDay = false;
		if((hour >= DIVIDER_BETWEEN_DAY_AND_NIGHT_AM) && (hour  < DIVIDER_BETWEEN_DAY_AND_NIGHT_PM)){
			isDay =  true;
		}
		LightLog.log(TAG, "ResUtil:hour="+hour+",isInDayTime="+isDay);
		return isDay;
	}
	 
    private static int checkType(String weather, Context context){
        Resources resources = context.getResources();
        int widgetType = SUNNY_DAY;
        // Branches are tested in order and the first substring hit wins, so text containing both
        // the sunny and cloud strings is classed as sunny. Haze also maps to FOGGY, and anything
        // unmatched defaults to SUNNY_DAY even at night.
        if (weather.contains(resources.getString(R.string.sunny))){
            if(!isInDayTime()) {
                widgetType = SUNNY_NIGHT;
            }
        } else if (weather.contains(resources.getString(R.string.cloud))) {
            widgetType = CLOUDY;
        } else if (weather.contains(resources.getString(R.string.foggy))) {
            widgetType = FOGGY;
        } else if (weather.contains(resources.getString(R.string.dusty1)) || weather.contains(resources.getString(R.string.dusty2))) {
            widgetType = DUSTY;
        } else if (weather.contains(resources.getString(R.string.rainy))) {
            widgetType = RAINY;
        } else if (weather.contains(resources.getString(R.string.snowy))) {
            widgetType = SNOWY;
        } else if (weather.contains(resources.getString(R.string.shady))) {
            widgetType = SHADY;
        } else if (weather.contains(resources.getString(R.string.haze))) {
            widgetType = FOGGY;
        } else {
            widgetType = SUNNY_DAY;
        }
        return widgetType;
    }
    
    private static int parseCondition(String condition, Context context, boolean bDay) {
        Resources resources = context.getResources();
        int widgetType = SUNNY_DAY;
        // Descriptions without the turn separator are classified whole. Otherwise split, which
        // treats the separator as a regular expression, puts the earlier part at index 0 and the
        // later part at index 1.
        if (!condition.contains(resources.getString(R.string.turn))) {
            widgetType = checkType(condition, context);
        } else {
            final String[] splitResult = condition.split(resources.getString(R.string.turn));
            if(bDay){
            	if(isInDayTime()){
            		widgetType = checkType(splitResult[0], context);
            	}else{
            		widgetType = checkType(splitResult[1], context);
            	}
            }else{
            	widgetType = checkType(splitResult[0], context);
            }
        }
        return widgetType;
    }
}
