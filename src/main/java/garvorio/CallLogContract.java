/*
 * Holds the system call-log URI and the six call columns read from it: id, cached name, number,
 * date, duration and type.
 */
package garvorio;

import android.net.Uri;
import android.provider.CallLog;

public final class CallLogContract {
    /**
     * 通话记录查询的列
     */
    static final String[] PROJECTION = new String[] {
            CallLog.Calls._ID, CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.DATE,
            CallLog.Calls.DURATION, CallLog.Calls.TYPE
    };

    /**
     * 通话记录的URI
     */
    public static Uri CONTENT_URI = CallLog.Calls.CONTENT_URI;
}
