/*
 * Measures elapsed realtime from start through named laps, and logs a warning listing every lap
 * only when the total reaches the threshold.
 */
package com.android.contacts.util;

import android.os.SystemClock;
import android.util.Log;

/**
 * Times a piece of work in laps and logs it when the whole took longer than a threshold.
 */
public class PerfTimer {
    private final String name;
    private final long start;
    private long last;
    private final StringBuilder laps = new StringBuilder();

    private PerfTimer(String name) {
        this.name = name;
        this.start = this.last = SystemClock.elapsedRealtime();
    }

    public static PerfTimer start(String name) {
        return new PerfTimer(name);
    }

    public void lap(String label) {
        long now = SystemClock.elapsedRealtime();
        // Each lap is measured from the previous lap or from start: a "query" lap at 40 ms and a
        // "bind" lap 25 ms later log as "took 65 ms: query=40 bind=25" once 65 meets the
        // threshold.
        laps.append(' ').append(label).append('=').append(now - last);
        last = now;
    }

    public void stopAndLog(String tag, long thresholdMs) {
        long total = SystemClock.elapsedRealtime() - start;
        if (total >= thresholdMs) {
            Log.w(tag, name + " took " + total + " ms:" + laps);
        }
    }
}
