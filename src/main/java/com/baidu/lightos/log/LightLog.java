/*
 * All switches are static fields shared by the whole process, and every tag is prefixed by the app
 * tag set through init or setTag. Many methods are aliases that forward to debug, info, error or
 * the trace pair, so changing a base method changes all of its aliases. Trace and measure each
 * keep a single start time, so every begin resets the clock for whichever end comes next.
 */
package com.baidu.lightos.log;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

/**
 * The app's one logging facade over android.util.Log. Errors, warnings and info always go out;
 * debug output only while debugEnabled (or logging was started), verbose output only while
 * verboseEnabled or verbose is set. LightOSPreference and DebugReceiver flip these switches.
 * Trace and measure calls print the calling method and the elapsed time while traceEnabled or
 * debug output is on.
 */
public final class LightLog {

    public static boolean debugEnabled = false;

    public static boolean verboseEnabled = false;

    public static boolean verbose = false;

    public static boolean traceEnabled = false;

    /**
     * The prefix of every tag: lightos until init or setTag replaces it.
     */
    private static String sTag = "lightos";

    /**
     * Set by startLogging and enable. It turns debug output on even while debugEnabled is false.
     */
    private static boolean sLogging = false;

    private static long sMeasureStart;

    private static long sTraceStart;

    private LightLog() {
    }

    public static void init(String tag) {
        setTag(tag);
    }

    public static void init(Context context) {
        setTag(context.getPackageName());
    }

    public static void release() {
        stopLogging();
    }

    public static void flush() {
        // android.util.Log writes through at once: nothing is held back.
    }

    public static void setTag(String tag) {
        // A null tag is ignored and the previous prefix stays.
        if (tag != null) {
            sTag = tag;
        }
    }

    public static void setLogTag(String tag) {
        setTag(tag);
    }

    public static void startLogging() {
        sLogging = true;
    }

    public static void stopLogging() {
        sLogging = false;
    }

    /**
     * Sets both switches. A later stopLogging leaves debugEnabled set, so debug output continues.
     */
    public static void enable() {
        debugEnabled = true;
        startLogging();
    }

    public static void onDebugEnabled() {
        startLogging();
        // info always logs, so the switch change is recorded whatever the switches say.
        info(sTag, "debug output on");
    }

    public static void onDebugDisabled() {
        info(sTag, "debug output off");
        // Clears only sLogging; if debugEnabled is set, debug output stays on.
        stopLogging();
    }

    private static boolean debugOn() {
        return debugEnabled || sLogging;
    }

    private static boolean verboseOn() {
        return verboseEnabled || verbose;
    }

    private static String tag(String tag) {
        // For example, the prefix lightos and the tag Weather give lightos/Weather.
        return sTag + "/" + tag;
    }

    public static void debug(String tag, String msg) {
        if (debugOn()) {
            // String.valueOf turns a null message into "null", so Log never receives null.
            Log.d(tag(tag), String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg, Throwable t) {
        if (debugOn()) {
            Log.d(tag(tag), String.valueOf(msg), t);
        }
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void d(String tag, String msg, Throwable t) {
        debug(tag, msg, t);
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, String msg, Throwable t) {
        debug(tag, msg, t);
    }

    public static void verbose(String tag, String msg) {
        if (verboseOn()) {
            Log.v(tag(tag), String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void info(String tag, String msg, Throwable t) {
        Log.i(tag(tag), String.valueOf(msg), t);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag(tag), String.valueOf(msg), t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag(tag), String.valueOf(msg), t);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void logError(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void exception(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void logException(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    private static boolean traceOn() {
        // Trace output also follows the debug switches, so turning on debug output turns on
        // tracing too.
        return traceEnabled || debugOn();
    }

    /** The method that called into LightLog, as Class.method:line. */
    private static String caller() {
        // A new Throwable captures the current stack. The first frame outside LightLog is the
        // caller, shown like Foo.bar:42.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement e : stack) {
            if (!e.getClassName().equals(LightLog.class.getName())) {
                return e.getClassName() + "." + e.getMethodName() + ":" + e.getLineNumber();
            }
        }
        // Fallback when no frame outside LightLog is found.
        return "?";
    }

    public static void trace() {
        if (traceOn()) {
            Log.d(tag("trace"), caller());
        }
    }

    public static void traceEnter() {
        if (traceOn()) {
            Log.d(tag("trace"), "enter " + caller());
        }
    }

    public static void traceExit() {
        if (traceOn()) {
            Log.d(tag("trace"), "exit " + caller());
        }
    }

    public static void traceBegin() {
        // The start is recorded whether or not tracing is on, so turning tracing on between begin
        // and end still gives a correct elapsed time.
        sTraceStart = SystemClock.elapsedRealtime();
        traceEnter();
    }

    public static void traceEnd() {
        if (traceOn()) {
            // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
            // For example, a begin at 5000 and an end at 5230 log "after 230 ms".
            Log.d(tag("trace"), "end " + caller() + " after "
                    + (SystemClock.elapsedRealtime() - sTraceStart) + " ms");
        }
    }

    public static void beginTrace() {
        traceBegin();
    }

    public static void endTrace() {
        traceEnd();
    }

    public static void begin() {
        traceBegin();
    }

    public static void end() {
        traceEnd();
    }

    public static void beginMeasure() {
        // Kept apart from sTraceStart, so a measurement can run inside a trace without disturbing
        // it.
        sMeasureStart = SystemClock.elapsedRealtime();
    }

    public static void endMeasure() {
        // If beginMeasure was never called, the start is 0 and the figure is the time since boot.
        if (traceOn()) {
            Log.d(tag("measure"), caller() + " took "
                    + (SystemClock.elapsedRealtime() - sMeasureStart) + " ms");
        }
    }
}
