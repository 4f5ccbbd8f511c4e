/*
 * Wraps android.util.Log and writes every message under the single tag "GarvoRio" with a bracketed
 * sub-tag prefix. For example, debug("UpdateManager", "x") logs "[UpdateManager] x".
 * warnWithException appends the full stack trace text to the message.
 */
package garvorio;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class EngineLog {

    private static final String TAG = "GarvoRio";

    /**
     * Captures printStackTrace output as a string; 1024 is only the starting buffer size, which
     * grows as needed.
     */
    private static String stackTraceToString(Throwable e) {
        StringWriter sw = new StringWriter(1024);
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.close();
        return sw.toString();
    }

    public static void debug(String subTag, String message) {
        Log.d(TAG, format(subTag, message));
    }

    public static void info(String subTag, String message) {
        Log.i(TAG, format(subTag, message));
    }
    public static void warn(String subTag, String message) {
        Log.w(TAG, format(subTag, message));
    }

    public static void warnWithException(String subTag, String message, Throwable e) {
        Log.w(TAG, format(subTag, message + " Exception: " + stackTraceToString(e)));
    }

    public static void error(String subTag, String message) {
        Log.e(TAG, format(subTag, message));
    }

    private static String format(String subTag, String message) {
        return "[" + subTag + "] " + message;
    }
}
