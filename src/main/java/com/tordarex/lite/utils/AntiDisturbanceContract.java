/*
 * Client side of a content provider that answers call and message disturbance checks and number
 * location lookups. Each query method puts its arguments in the projection slot of
 * ContentResolver.query instead of selection args. It reads only the first row, by column
 * position, and closes the cursor in a finally block. A null or empty number skips the query and
 * returns the defaults.
 */
package com.tordarex.lite.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

public class AntiDisturbanceContract {
    /**
     * Column keys and positions for provider rows; the prevent queries read result through
     * COLUMN_RESULT_INDEX (0) and reason through COLUMN_REASON_INDEX (1).
     */
    static String PREVENT_RESULT_KEY = "prevent_result";
    static String PREVENT_REASON_KEY = "prevent_reason";
    static String SHOULD_SILENT_KEY = "should_silent";
    static int COLUMN_RESULT_INDEX = 0;
    static int COLUMN_REASON_INDEX = 1;
    static int COLUMN_SILENT_INDEX = 2;

    /**
     * BLACKLIST_URI and BLACKLIST_CONTENT_URI parse the same address.
     */
    public static final Uri BLACKLIST_URI = Uri
            .parse("content://com.baidu.lightos.antidisturbance/blacklist");

    public static final Uri BLACKLIST_TYPE_URI = Uri
            .parse("content://com.baidu.lightos.antidisturbance/blacklist/blacklisttype");

    public static final Uri BLOCK_TYPE_URI = Uri
            .parse("content://com.baidu.lightos.antidisturbance/blacklist/blocktype");

    public static final Uri BLACKLIST_CONTENT_URI = Uri
            .parse("content://com.baidu.lightos.antidisturbance/blacklist");

    public static final Uri ANTI_RULE_URI = Uri
            .parse("content://com.baidu.lightos.antidisturbance/antisettings/antirule");

    public static final Uri SWITCHER_URI = Uri
            .parse("content://com.baidu.lightos.antidisturbance/antisettings/switcher");

    public static final Uri SHOULD_PREVENT_CALL_URI = Uri
            .parse("content://com.baidu.lightos.antidisturbance/should_prevent/call");

    public static final Uri SHOULD_PREVENT_MMS_URI = Uri
            .parse("content://com.baidu.lightos.antidisturbance/should_prevent/mms");

    public static final Uri LOCATION_URI = Uri
            .parse("content://com.baidu.lightos.antidisturbance/get/location");

    public static final Uri LOCATION_AND_LABEL_URI = Uri
            .parse("content://com.baidu.lightos.antidisturbance/get/locationAndLabel");

    public static final Uri IS_SAME_LOCATION_URI = Uri
            .parse("content://com.baidu.lightos.antidisturbance/issame/location");

    public static final Uri CITIES_URI = Uri
            .parse("content://com.baidu.lightos.antidisturbance/get/cities");

    public static final Uri PHONE_LABEL_URI = Uri
            .parse("content://com.baidu.lightos.antidisturbance/get/phonelabel");

    private final static String[] PROJECTION_COLUMNS = {
            "number",
            "phone",
            "mms",
            "type"
    };

    /**
     * Returns result 0 and reason 0 when the number is null or empty, when no cursor comes back,
     * or when the cursor has no rows.
     */
    public static DisturbPreventResult shouldPreventCall(Context context, String phoneNumber, int simId) {
        DisturbPreventResult result = new DisturbPreventResult();
        if (!TextUtils.isEmpty(phoneNumber)) {
            // The projection array carries the number and the SIM id as text, e.g. {number, "1"}
            // for SIM id 1.
            Cursor c = context.getContentResolver().query(SHOULD_PREVENT_CALL_URI,
                    new String[]{phoneNumber,String.valueOf(simId)}, null, null, null);
            try {
                if (c != null && c.moveToFirst()) {
                    result.result = c.getInt(COLUMN_RESULT_INDEX);
                    result.reason = c.getInt(COLUMN_REASON_INDEX);
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        // Prints through the default Object.toString, since DisturbPreventResult does not override
        // it, so only the class name and hash appear.
        System.out.println("shouldPrevent:" + result);
        return result;
    }

    public static DisturbPreventResult shouldPreventMms(Context context, String phoneNumber, String body) {
        DisturbPreventResult result = new DisturbPreventResult();
        if (TextUtils.isEmpty(phoneNumber)) {
            result.result = 0;
        } else {
            // Number and message body form the projection array; like the call check, only the
            // first row's result and reason are read.
            Cursor c = context.getContentResolver().query(SHOULD_PREVENT_MMS_URI, new String[]{phoneNumber, body}, null, null, null);
            try {
                if (c != null && c.moveToFirst()) {
                    result.result = c.getInt(COLUMN_RESULT_INDEX);
                    result.reason = c.getInt(COLUMN_REASON_INDEX);
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return result;
    }

    /**
     * Returns null when the number is null or empty or no row comes back; otherwise returns the
     * first column of the first row.
     */
    public static String getLocation(Context context, String phoneNumber, boolean normalize, boolean needFix) {
        String location = null;
        if (!TextUtils.isEmpty(phoneNumber)) {
            // The two flags are passed as the strings "true" or "false" produced by
            // String.valueOf.
            Cursor c = context.getContentResolver().query(LOCATION_URI,
                    new String[]{
                            phoneNumber,
                            String.valueOf(normalize),
                            String.valueOf(needFix)
                    },
                    null, null, null);

            try {
                if (c != null && c.moveToFirst()) {
                    location = c.getString(0);
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return location;
    }
}
