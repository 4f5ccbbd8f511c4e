/*
 * Debug and warning helpers that always log under the tag CommonTools and put the caller's tag in
 * brackets before the message.
 */
package garvorio;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CommonTools {

    /**
     * 异常格式化
     */
    private static String stackTraceToString(Throwable tr) {
        // printStackTrace writes the whole trace, including causes, into the StringWriter; 1024 is
        // only its starting buffer size. A null tr throws NullPointerException.
        StringWriter sw = new StringWriter(1024);
        final PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.close();
        return sw.toString();
    }

    public static void logDebug(String tag, String msg) {
        Log.d("CommonTools", CommonTools.formatMessage(tag, msg));
    }

    public static void logWarning(String tag, String msg, Throwable e) {
        Log.w("CommonTools", CommonTools.formatMessage(tag, msg + " Exception: " + CommonTools.stackTraceToString(e)));
    }

    private static String formatMessage(String tag, String msg) {
        return "[" + tag + "] " + msg;
    }
}
