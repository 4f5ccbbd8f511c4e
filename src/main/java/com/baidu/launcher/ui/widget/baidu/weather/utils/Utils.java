/*
 * Helpers for a weather widget: they turn a weather description into a numeric icon code,
 * translate descriptions between localized strings, find a clock app to launch, and check small
 * strings. Icon lookup depends on initCond having filled the static cond list, where position i
 * stands for icon code 101 + i. formateIconValue finds a position and matchIconValue converts it
 * back to a code. Translation goes through getWeatherEn, which splits on a keyword and passes each
 * part to the exact-match table in cn2EnForWeather. The clock intent is cached in a static field
 * after the first successful search.
 */
package com.baidu.launcher.ui.widget.baidu.weather.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;

import com.baidu.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Utils {
	private static final long DIVIDER_BETWEEN_DAY_AND_NIGHT=18;
	private static MyLogger logger = MyLogger.getLogger(Utils.class.getName());
	
	/**
	 * Icon codes run without gaps from 101 to 124; initCond and matchIconValue both rely on code
	 * minus 101 being a list position.
	 */
	private static final int ICON_BLIZZARD = 101;		// 暴雪
	private static final int ICON_RAIN_STORM = 102;		// 暴雨
	private static final int ICON_HEAVY_RAIN_STORM = 103;	// 大暴雨
	private static final int ICON_HEAVY_SNOW = 104;		// 大雪
	private static final int ICON_HEAVY_RAIN = 105;		// 大雨
	private static final int ICON_SLEET = 106;			// 晴转雨夹雪
	private static final int ICON_CLOUDY = 107;			// 晴转多云
	private static final int ICON_DUST = 108;
	private static final int ICON_THUNDER_STORM = 109;	// 雷阵雨
	private static final int ICON_THUNDER_STORM_HAIL = 110;	// 雷阵雨伴有冰雹
	private static final int ICON_STRONG_DUST_STORM = 111;	// 强沙尘暴
	private static final int ICON_CLEAR = 112;			// 晴-白天
	private static final int ICON_DUST_STORM = 113;		// 沙尘暴
	private static final int ICON_SUPER_RAIN_STORM = 114;	// 特大暴雨
	private static final int ICON_FOG = 115;			// 雾
	private static final int ICON_LIGHT_SNOW = 116;		// 小雪
	private static final int ICON_LIGHT_RAIN = 117;		// 小雨
	private static final int ICON_JANSA = 118;		    // 霾
	private static final int ICON_SHADE = 119;		    // 阴
	private static final int ICON_RAIN_SNOW = 120;		// 雨夹雪                                      
	private static final int ICON_SNOW_SHOWER = 121;		// 阵雪
	private static final int ICON_SHOWER = 122;			// 阵雨	
	private static final int ICON_IN_THE_SNOW = 123;	//雪中
	private static final int ICON_MODERATER_RAIN = 124;	//中雨
	/**
	 * Description strings indexed by icon code minus 101. The list is empty until initCond runs
	 * and is never cleared.
	 */
	private static ArrayList<String> cond = new ArrayList<String>();
    /**
     * Cached result of queryClockLaunchIntent; it stays null while no clock app has been found.
     */
    private static Intent mClockLaunchIntent = null;
	
	/**
	 * Must run before formateIconValue, which otherwise matches nothing and returns -1. Each call
	 * adds another 24 entries, because the list is never cleared.
	 */
	public static void initCond(Context context){
		Resources res = context.getResources();
		String condition0 =res.getString(R.string.clear);
        String condition1 =res.getString(R.string.sun_cloud);
        String condition2 =res.getString(R.string.cloudy);
		String condition3 =res.getString(R.string.shower);
		String condition4 =res.getString(R.string.thunderstorm);
		String condition5 =res.getString(R.string.hail);
		String condition6 =res.getString(R.string.rainsnow);
		String condition7 =res.getString(R.string.lightrain);
		String condition8 =res.getString(R.string.moderaterain);
		String condition9 =res.getString(R.string.heavyrain);
		String condition10 =res.getString(R.string.rainstorm);
		String condition11 =res.getString(R.string.heavyrainstorm1);
		String condition12 =res.getString(R.string.heavyrainstorm2);
		String condition13 =res.getString(R.string.snowshower);
		String condition14 =res.getString(R.string.lightsnow);
		String condition15 =res.getString(R.string.inthesnow);
		String condition16 =res.getString(R.string.snowbig);
		String condition17 =res.getString(R.string.blizzard);
		String condition18 =res.getString(R.string.fog);
		String condition19 =res.getString(R.string.sleet);
		String condition20 =res.getString(R.string.sandstorm);
		String condition21 =res.getString(R.string.jansa);
		String condition22 = res.getString(R.string.dust);
		String condition23 =res.getString(R.string.strongduststorm);
		// list index i corresponds to icon value 101 + i (see matchIconValue)
		cond.add(ICON_BLIZZARD - 101,condition17);// 暴雪
		cond.add(ICON_RAIN_STORM - 101,condition10);// 暴雨
		cond.add(ICON_HEAVY_RAIN_STORM - 101,condition11);	// 大暴雨
		cond.add(ICON_HEAVY_SNOW- 101,condition16);// 大雪
		cond.add(ICON_HEAVY_RAIN - 101,condition9);	// 大雨
		cond.add(ICON_SLEET- 101,condition19);	// 晴转雨夹雪
		cond.add(ICON_CLOUDY - 101,condition1);		// 晴转多云
		cond.add(ICON_DUST - 101,condition22);
		cond.add(ICON_THUNDER_STORM - 101,condition4);	// 雷阵雨
		cond.add(ICON_THUNDER_STORM_HAIL- 101,condition5);	// 雷阵雨伴有冰雹
		cond.add(ICON_STRONG_DUST_STORM - 101,condition23);
		cond.add(ICON_CLEAR - 101,condition0);
		cond.add(ICON_DUST_STORM - 101,condition20);
		cond.add(ICON_SUPER_RAIN_STORM- 101,condition12);
		cond.add(ICON_FOG - 101,condition18);
		cond.add(ICON_LIGHT_SNOW - 101,condition14);
		cond.add(ICON_LIGHT_RAIN - 101,condition7);
		cond.add(ICON_JANSA- 101,condition21);	
		cond.add(ICON_SHADE - 101,condition2);	
		cond.add(ICON_RAIN_SNOW- 101,condition6);	
		cond.add(ICON_SNOW_SHOWER- 101,condition13);	
		cond.add(ICON_SHOWER - 101,condition3);		
		cond.add(ICON_IN_THE_SNOW - 101,condition15);	
		cond.add(ICON_MODERATER_RAIN - 101,condition8);	
	}
	
	/**
	 * Scans launcher activities sorted by display label and caches the first whose package name
	 * contains clock, Clock or CLOCK; other casings such as cLock do not match. When nothing
	 * matches, null is returned and the next call scans again.
	 */
	public static Intent queryClockLaunchIntent(Context ctx) {
		if (mClockLaunchIntent == null) {
	        final PackageManager packageMgr = ctx.getPackageManager();
	        final Intent launchIntent = new Intent(Intent.ACTION_MAIN, null);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            final List<ResolveInfo> apps = packageMgr.queryIntentActivities(launchIntent, 0);
            Collections.sort(apps, new ResolveInfo.DisplayNameComparator(packageMgr));
            for (ResolveInfo info : apps) {
                final String className = info.activityInfo.name;
                final String packageName = info.activityInfo.packageName;
                if (packageName.contains("clock") || packageName.contains("Clock") || packageName.contains("CLOCK")) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, className));
                    mClockLaunchIntent = intent;
                    break;
                }
	        }
		}
		return mClockLaunchIntent;
	}
	
	/**
	 * Accepts any non-null, non-empty string except a lone minus sign: "" and "-" give false,
	 * while "-5" and "a" give true.
	 */
	public static boolean checkStringLegal(String arg) {
		boolean bRet = false;
		if(null != arg) {
			int nLeng = arg.length();
			if(0 != nLeng) {
				boolean bMinus = ('-' == arg.charAt(0));
				if(!bMinus || (1 != nLeng)) {
					bRet = true;
				}
			}
		}
		
		return bRet;
	}
	
	/**
	 * Returns an icon code from 101 to 124, or -1 for null input, an empty split result or no
	 * match.
	 */
	public static int formateIconValue(Context context, String baseCond, boolean bDay) {
		int value = -1;
		
		if(null == baseCond) {
			return -1;
		}
		
		String condition = null;
		final String splitter = context.getResources().getString(R.string.turn);
		// For a two-part description, bDay true selects the part before the separator and false
		// the part after it. split takes the separator as a regular expression and drops trailing
		// empty strings.
		if (baseCond.contains(splitter)) {
			final String[] splitResult = baseCond.split(splitter);
			// Input made only of separators splits to an empty array. A single element, as when
			// the text ends with the separator, leaves the whole original string as the condition.
			if (splitResult.length < 1) {
				return -1;
			} else if (splitResult.length > 1) {
				if (bDay) {
					condition = splitResult[0];
				} else {
					condition = splitResult[1];
				}
			} else {
				condition = baseCond;
			}
		} else {
			condition = baseCond;
		}
		logger.d("condition :: "+condition);
		if(null == condition) {
			return -1;
		}
			
		// An exact list entry wins first. Otherwise the first entry, in list order, that the
		// condition contains is used, so list order sets priority among overlapping names; for
		// example, position 0 is tested before position 15.
		if(cond.contains(condition)){
			logger.d("is match :: ");
			int i = cond.indexOf(condition);
			value = matchIconValue(i);
		}else{
			logger.d("is not match :: ");
			for(int i=0;i<cond.size();i++){
				if(condition.contains(cond.get(i))){
					value = matchIconValue(i);
					break;
				}
		    }
		}
		return value;
	}
	
	/**
	 * Exact, case-sensitive comparison against 32 localized pairs. A part with surrounding spaces
	 * or extra text yields the empty string.
	 */
	private static String cn2EnForWeather(String Cn,Context context){
		Resources resources = context.getResources();
		String En = "";
		if(Cn.equals(resources.getString(R.string.weather_cn_1))){
			En = resources.getString(R.string.weather_en_1);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_2))){
			En = resources.getString(R.string.weather_en_2);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_3))){
			En = resources.getString(R.string.weather_en_3);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_4))){
			En = resources.getString(R.string.weather_en_4);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_5))){
			En = resources.getString(R.string.weather_en_5);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_6))){
			En = resources.getString(R.string.weather_en_6);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_7))){
			En = resources.getString(R.string.weather_en_7);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_8))){
			En = resources.getString(R.string.weather_en_8);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_9))){
			En = resources.getString(R.string.weather_en_9);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_10))){
			En = resources.getString(R.string.weather_en_10);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_11))){
			En = resources.getString(R.string.weather_en_11);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_12))){
			En = resources.getString(R.string.weather_en_12);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_13))){
			En = resources.getString(R.string.weather_en_13);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_14))){
			En = resources.getString(R.string.weather_en_14);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_15))){
			En = resources.getString(R.string.weather_en_15);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_16))){
			En = resources.getString(R.string.weather_en_16);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_17))){
			En = resources.getString(R.string.weather_en_17);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_18))){
			En = resources.getString(R.string.weather_en_18);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_19))){
			En = resources.getString(R.string.weather_en_19);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_20))){
			En = resources.getString(R.string.weather_en_20);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_21))){
			En = resources.getString(R.string.weather_en_21);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_22))){
			En = resources.getString(R.string.weather_en_22);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_23))){
			En = resources.getString(R.string.weather_en_23);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_24))){
			En = resources.getString(R.string.weather_en_24);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_25))){
			En = resources.getString(R.string.weather_en_25);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_26))){
			En = resources.getString(R.string.weather_en_26);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_27))){
			En = resources.getString(R.string.weather_en_27);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_28))){
			En = resources.getString(R.string.weather_en_28);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_29))){
			En = resources.getString(R.string.weather_en_29);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_30))){
			En = resources.getString(R.string.weather_en_30);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_31))){
			En = resources.getString(R.string.weather_en_31);
		}else if(Cn.equals(resources.getString(R.string.weather_cn_32))){
			En = resources.getString(R.string.weather_en_32);
		}else{
			En = "";
		}
		return En;
	}
	
	/**
	 * Compares only the language of the default locale, so en_US and en_GB both count as English.
	 */
	public static boolean isEnglish() {
		String language = Locale.getDefault().getLanguage();
		return "en".equalsIgnoreCase(language);
	}
	/**
	 * True when every char is an ASCII letter. An empty string gives true, null throws
	 * NullPointerException from toCharArray, and accented or full-width letters give false.
	 */
	public static boolean isAlpha(String index)
	{
		boolean bAlpha = true;
		char[] chIndex = index.toCharArray();
		
		final int a = (int)'a';
		final int z = (int)'z';
		final int A = (int)'A';
		final int Z = (int)'Z';
		
		for(int i=0; i<chIndex.length; ++i)
		{
			if((chIndex[i] < a || chIndex[i] > z)
					&& (chIndex[i] < A || chIndex[i] > Z))
			{
				bAlpha = false;
				break;
			}
			
			bAlpha = true;
		}
		
		return bAlpha; 
	}
	
	/**
	 * Returns the invalid_value string for null and the empty string if any part lacks a
	 * translation. Otherwise it returns the English text, joined by jump_keyword_en for two-part
	 * input.
	 */
	public static String getWeatherEn(String weatherCn,Context context){
		Resources resources = context.getResources();
		String weatherEn = "";
		if(weatherCn == null){
			weatherEn = resources.getString(R.string.invalid_value);
		}else if(weatherCn.contains(resources.getString(R.string.jump_keyword_cn))){
			// Only the first occurrence is used, and the right part starts one char after it,
			// which fits a single-char keyword. Text after a second occurrence stays in the right
			// part and then fails the exact lookup.
			int midIndex = weatherCn.indexOf(resources.getString(R.string.jump_keyword_cn));
			String oneWeatherCn = weatherCn.substring(0,midIndex);
			String anotherWeatherCn = weatherCn.substring(midIndex+1);
			String oneWeatherEn = cn2EnForWeather(oneWeatherCn,context);
			String anotherWeatherEn = cn2EnForWeather(anotherWeatherCn,context);
			if(!oneWeatherEn.equals("")&&!anotherWeatherEn.equals("")){
				weatherEn = oneWeatherEn
						+resources.getString(R.string.jump_keyword_en)
						+anotherWeatherEn;
			}else{
				weatherEn ="";
			}
		}else{
			weatherEn = cn2EnForWeather(weatherCn,context);
		}
		
		return weatherEn;
	}
	
	/**
	 * Inverse of the positions set in initCond: position i gives 101 + i for 0 through 23, and
	 * anything else gives -1.
	 */
	private static int matchIconValue(int i){
		int value = 0;
		switch(i){
			case 0:
				value = ICON_BLIZZARD;
				break;// 暴雪
			case 1:
				value = ICON_RAIN_STORM;
				break;// 暴雨
			case 2:
				value = ICON_HEAVY_RAIN_STORM;
				break;	// 大暴雨
			case 3:
				value = ICON_HEAVY_SNOW;
				break;// 大雪
			case 4:
				value = ICON_HEAVY_RAIN;
				break;	// 大雨
			case 5:
				value = ICON_SLEET;
				break;	// 晴转雨夹雪
			case 6:
				value = ICON_CLOUDY;	
				break;	// 晴转多云
			case 7:
				value = ICON_DUST;
				break;
			case 8:
				value = ICON_THUNDER_STORM;
				break;	// 雷阵雨
			case 9:
				value = ICON_THUNDER_STORM_HAIL;
				break;	// 雷阵雨伴有冰雹
			case 10:
				value = ICON_STRONG_DUST_STORM;
				break;
			case 11:
				value = ICON_CLEAR;
				break;
			case 12:
				value = ICON_DUST_STORM;
				break;
			case 13:
				value = ICON_SUPER_RAIN_STORM;
				break;
			case 14:
				value = ICON_FOG;
				break;
			case 15:
				value = ICON_LIGHT_SNOW;
				break;
			case 16:
				value = ICON_LIGHT_RAIN;
				break;
			case 17:
				value = ICON_JANSA;
				break;	
			case 18:
				value = ICON_SHADE;
				break;	
			case 19:
				value = ICON_RAIN_SNOW;
				break;	
			case 20:
				value = ICON_SNOW_SHOWER;
				break;	
			case 21:
				value = ICON_SHOWER;				
				break;	
			case 22:
				value = ICON_IN_THE_SNOW;
				break;	
			case 23:
				value = ICON_MODERATER_RAIN;
				break;	
			default:
		  		value = -1;
		  		break;
		}
		return value;
	}

	/**
	 * Drops the last two characters, so "101010100" becomes "1010101". Null, empty or
	 * shorter-than-three input gives null.
	 */
	public static String toParentLocationCode(String locationCode) {
		if (locationCode == null || locationCode.equals("") || locationCode.length() < 3){
			return null;
		}
		return locationCode.substring(0, locationCode.length() - 2);
	}

	/**
	 * The column name follows isEnglish, so the result changes with the device locale.
	 */
	public static String getLocationColumnName() {
		return isEnglish() ? "locationNameEn" : "locationName";
	}
}
