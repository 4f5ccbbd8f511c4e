/*
 * Time checks against the clock and calendar of the default time zone. isToday compares calendar
 * days, and isExpired compares elapsed time with the upload cycle.
 */
package com.baidu.yi.sdk.ubc.util;

import com.baidu.yi.sdk.ubc.upload.AppConfig;

import java.util.Calendar;

/**
 * Time checks of the SDK: same calendar day, and upload cycle (AppConfig.uploadCycle hours) passed.
 */
public final class DateUtils2 {

	private DateUtils2() {
	}

	public static int getCalendarField(long time, int field) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		return c.get(field);
	}

	public static boolean isToday(long time) {
		long now = System.currentTimeMillis();
		// Both year and day of year must match, so the same date in another year is not today.
		return getCalendarField(time, Calendar.YEAR) == getCalendarField(now, Calendar.YEAR)
				&& getCalendarField(time, Calendar.DAY_OF_YEAR) == getCalendarField(now, Calendar.DAY_OF_YEAR);
	}

	/** true once uploadCycle hours have gone by since the given time */
	public static boolean isExpired(long time) {
		// The long factors keep the product out of int range, where it would overflow. A cycle of
		// 24 gives 86,400,000 ms.
		return System.currentTimeMillis() - time >= AppConfig.uploadCycle * 3600L * 1000L;
	}
}
