/*
 * A singleton that, once init has registered its receiver for tick, time, zone and date
 * broadcasts, passes each broadcast on to every listener. A date callback fires when the day of
 * year differs from the last one seen, or always after a clock or zone change. A time callback
 * fires on every broadcast. addListener gives a new listener both at once.
 */
package com.baidu.launcher.ui.widget.baidu.weather.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Tells the weather widgets the time each minute and the date when it changes, from the
 * system's time broadcasts.
 */
public class DateManager {

    public interface DateChangeListener {
        void onDateChanged(Date date);

        /** hour is in the device's 12 or 24 hour format; amOrPm is empty in the 24 hour one. */
        void onTimeChanged(int hour, int minute, String amOrPm);
    }

    private static DateManager sInstance;

    private final Context mContext;
    private final ArrayList<DateChangeListener> mListeners = new ArrayList<DateChangeListener>();
    private boolean mRegistered;
    /**
     * -1 matches no day, so the first broadcast always reports the date.
     */
    private int mLastDay = -1;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A clock or zone change forces the date callback, because the day-of-year test alone
            // misses a clock set back exactly one year.
            notifyListeners(Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())
                    || Intent.ACTION_TIME_CHANGED.equals(intent.getAction()));
        }
    };

    private DateManager(Context context) {
        // The application context is kept, so the singleton holds no Activity alive.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first caller's context is used; later ones are ignored.
     */
    public static synchronized DateManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DateManager(context);
        }
        return sInstance;
    }

    /** Starts listening to the clock; later calls do nothing. */
    public void init() {
        if (!mRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            filter.addAction(Intent.ACTION_DATE_CHANGED);
            mContext.registerReceiver(mReceiver, filter);
            mRegistered = true;
        }
    }

    /** A new listener gets the current date and time at once. */
    public void addListener(DateChangeListener listener) {
        // A duplicate add is ignored and gets no repeat callbacks.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
            Calendar now = Calendar.getInstance();
            // mLastDay is left alone, so the next broadcast still compares with the last one
            // notified.
            listener.onDateChanged(now.getTime());
            notifyTime(listener, now);
        }
    }

    public void removeListener(DateChangeListener listener) {
        mListeners.remove(listener);
    }

    final void notifyListeners(boolean forceDate) {
        Calendar now = Calendar.getInstance();
        // Day-of-year differs at the new year too: Dec 31 is day 365 (366 in a leap year), Jan 1
        // is day 1.
        boolean dateChanged = forceDate || now.get(Calendar.DAY_OF_YEAR) != mLastDay;
        mLastDay = now.get(Calendar.DAY_OF_YEAR);
        // Looping over a copy lets a listener add or remove listeners in its callback without a
        // ConcurrentModificationException.
        for (DateChangeListener listener : new ArrayList<DateChangeListener>(mListeners)) {
            if (dateChanged) {
                listener.onDateChanged(now.getTime());
            }
            notifyTime(listener, now);
        }
    }

    private void notifyTime(DateChangeListener listener, Calendar now) {
        if (DateFormat.is24HourFormat(mContext)) {
            listener.onTimeChanged(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), "");
        } else {
            // Calendar.HOUR runs from 0 to 11, so 0 shows as 12: 00:30 gives 12:30 AM and 12:15
            // gives 12:15 PM.
            int hour = now.get(Calendar.HOUR);
            listener.onTimeChanged(hour == 0 ? 12 : hour, now.get(Calendar.MINUTE),
                    now.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");
        }
    }
}
