/*
 * Reads and writes rows of the siminfo content provider at SimInfoColumns.CONTENT_URI and turns
 * them into SimInfo objects. saveIccId registers a card by its iccId, either inserting a row or
 * updating the row's slot and display name. The lookup methods query by slot, by row id or across
 * the whole table, and pass each cursor row to fromCursor, which is the only place instances are
 * built. A row counts as active when its slot is not -1. Every query closes its cursor in a
 * finally block, and in the lookup methods a null cursor yields null, -1, zero or an empty list
 * rather than an exception.
 */
package com.android.sim;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

/**
 * Access to the SIM info rows held by the siminfo content provider.
 */
public class SimInfo {
    // Settings keys holding the user preferred subscription of each SIM
    public static final String[] PREFERRED_SUB_KEYS = {
        "user_preferred_sub1", "user_preferred_sub2", "user_preferred_sub3"
    };

    /**
     * Row in table.
     */
    public long rowId;
    public String iccId;
    /**
     * Instances come only from fromCursor, which assigns this and the other column-backed fields
     * from the row, so these initial values are always replaced; a NULL string column gives null
     * here, not the empty default.
     */
    public String displayName = "";
    public String number = "";
    public int displayNumberFormat = 1;
    public int dataRoaming = 0;
    /**
     * -1 is the value the active-row queries exclude with slot!=-1, and getSlotByRowId also
     * returns it when no row is found.
     */
    public int slot = -1;
    /**
     * Index into AppConstants.simColors, as stored in the row; saveIccId inserts new rows with -1.
     */
    public int color;
    /**
     * Stays at simColors[0] unless color is a valid index: color -1, or color equal to the array
     * length, keeps this default, while color 2 picks simColors[2].
     */
    public int colorValue = AppConstants.simColors[0];
    public int wapPush = -1;
    public int ipEnable = -1;
    public String ipPrefix = "";
    public String ipSelfLocation = "";
    public int ipAutoEnable = 1;
    public String ipCustomPrefix = "";
    public int ipFirstEnable = 1;
    public String callRingtone = "";
    public String smsRingtone = "";
    public int simState;
    public int cardType;

    /**
     * Private, so callers obtain instances only through the static lookup methods.
     */
    private SimInfo() {
    }

    /**
     * Check the iccId existed in database, it will add a new row to SIMInfo table if necessary.
     *
     * @return The uri of the row inserted or to be updated
     */
    public static Uri saveIccId(Context context, String iccId, int slot, String displayname) {
        // A null iccId is rejected before any query, because it would otherwise be bound as the
        // icc_id selection argument.
        if (iccId == null) {
            throw new IllegalArgumentException("ICCId should not null.");
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        // look up an existing row for this iccId
        Cursor cursor = resolver.query(SimInfoColumns.CONTENT_URI, new String[] {
               SimInfoColumns._ID, "slot", "display_name"
        }, "icc_id=?", new String[] {
                iccId
        }, null);

        try {
            // A null cursor falls through to the insert branch, the same as no matching row. If
            // several rows share the iccId, only the first one is used.
            if (cursor != null && cursor.moveToFirst()) {
                long rowid = cursor.getLong(0);
                int oldSlot = cursor.getInt(1);
                String oldDisplayName = cursor.getString(2);
                LightLog.debug("BaiduTelephonyUtils", "insertICCId update displayname: " +
                        displayname + " oldDisplayName: " + oldDisplayName + " slot: "
                        + slot + " oldSlot: " + oldSlot);
                // The returned uri points at the existing row whether or not an update follows.
                uri = ContentUris.withAppendedId(SimInfoColumns.CONTENT_URI, rowid);
                // slot changed or display name not yet set
                if (slot != oldSlot || oldDisplayName == null || oldDisplayName.isEmpty()
                        ||
                        // update oldDisplayName if the displayName is changed
                        (oldDisplayName != null && displayname != null && !oldDisplayName
                        .equals(displayname))) {
                    // The update fires when the slot moved, when the stored name is null or empty,
                    // or when a non-null new name differs. Example: with stored slot 0 and name
                    // "A", a call with slot 0 and "B" writes both; slot 0 and null writes nothing;
                    // slot 1 and null overwrites the name with null.
                    ContentValues values = new ContentValues(1);
                    values.put("slot", slot);
                    values.put("display_name", displayname);
                    // nret, the updated-row count, is only logged and does not affect the returned
                    // uri.
                    int nret = resolver.update(uri, values, null, null);
                    LightLog.debug("BaiduTelephonyUtils",
                            "insertICCId update displayname: " + displayname
                                    + " slot: " + slot + " nret: " + nret + " uri: "
                                    + uri);
                }
            } else {
                // New rows get color -1, which fromCursor treats as out of range, so colorValue
                // stays at simColors[0].
                ContentValues values = new ContentValues();
                values.put("icc_id", iccId);
                values.put("color", -1);
                values.put("slot", slot);
                values.put("display_name", displayname);
                // The method returns whatever uri the provider's insert gives back.
                uri = resolver.insert(SimInfoColumns.CONTENT_URI, values);
                LightLog.debug("BaiduTelephonyUtils", "insertICCId insert displayname: "
                        + displayname + " slot: " + slot + " uri: " + uri);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri;
    }

    public static SimInfo fromSlot(Context context, int targetSlot) {
        SimInfo simInfo = null;
        // Negative slots return null without querying.
        if (targetSlot >= 0) {

            // When DualSimSwitch reports adapter type 3, slot 1 is requested and the two
            // preferred-sub settings pair up, the slot 0 row is returned instead. If slot 0 has no
            // row, the result is null, with no fallback to slot 1.
            if (DualSimSwitch.getAdapterType(context) == 3
                    && targetSlot == 1
                    && isPreferredSubPairValid(context)) {
                    // for adapter type 3 with a matching preferred sub pair, slot 1 is served by the slot 0 row
                    String condition = "slot=?";
                    ContentResolver resolver = context.getContentResolver();
                    // A null projection returns every column, which fromCursor needs because it
                    // throws on any missing one.
                    Cursor cursor = resolver.query(SimInfoColumns.CONTENT_URI, null,
                            condition, new String[] {
                                    String.valueOf(0)
                            }, null);
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            simInfo = fromCursor(context, cursor);
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
            } else {
                String condition = "slot=?";
                ContentResolver resolver = context.getContentResolver();
                Cursor cursor = resolver.query(SimInfoColumns.CONTENT_URI, null,
                        condition, new String[] {
                                String.valueOf(targetSlot)
                        }, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        simInfo = fromCursor(context, cursor);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return simInfo;
    }

    public static SimInfo fromRowId(Context context, long rowId) {
        SimInfo simInfo = null;
        // Row ids of zero or below return null without a query.
        if (rowId > 0) {
            ContentResolver resolver = context.getContentResolver();
            // Querying the row's own uri selects it directly, so no selection string is needed.
            Cursor cursor = resolver.query(
                    ContentUris.withAppendedId(SimInfoColumns.CONTENT_URI, rowId), null, null,
                    null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    simInfo = fromCursor(context, cursor);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return simInfo;
    }

    /**
     * Get needed DB columns from the cursor into a SimInfo instance.
     */
    private static SimInfo fromCursor(Context context, Cursor cursor) {
        SimInfo simInfo = new SimInfo();
        // Reads the cursor's current row without moving it. Each column is found by name with
        // getColumnIndexOrThrow, so a cursor lacking any of these columns throws
        // IllegalArgumentException.
        simInfo.rowId = cursor.getLong(cursor.getColumnIndexOrThrow(SimInfoColumns._ID));
        simInfo.iccId = cursor
                .getString(cursor.getColumnIndexOrThrow("icc_id"));
        String simDisplayName = cursor.getString(cursor
                .getColumnIndexOrThrow("display_name"));
        // A stored display name equal to one of the listed values is replaced by a string resource
        // from ResString. Any other value, including null or empty, is copied as stored.
        if (!TextUtils.isEmpty(simDisplayName) &&
                (simDisplayName.equals("46000") ||
                simDisplayName.equals("46002") ||
                simDisplayName.equals("46007"))) {
            simInfo.displayName = context.getString(
                    com.tordarex.providers.res.ResString.china_mobile);
        } else if (!TextUtils.isEmpty(simDisplayName) &&
                (simDisplayName.equals("46001") || simDisplayName.equals("46006"))) {
            simInfo.displayName = context.getString(
                    com.tordarex.providers.res.ResString.china_unicom);
        } else if (!TextUtils.isEmpty(simDisplayName) &&
                (simDisplayName.equals("46003") || simDisplayName.equals("46005")
                                            || simDisplayName.equals("46009"))) {
            simInfo.displayName = context.getString(
                    com.tordarex.providers.res.ResString.china_telecom);
        } else {
            simInfo.displayName = simDisplayName;
        }
        simInfo.number = cursor.getString(cursor.getColumnIndexOrThrow("number"));
        simInfo.displayNumberFormat = cursor.getInt(cursor
                .getColumnIndexOrThrow("display_number_format"));
        simInfo.color = cursor.getInt(cursor.getColumnIndexOrThrow("color"));
        simInfo.dataRoaming = cursor.getInt(cursor
                .getColumnIndexOrThrow("data_roaming"));
        simInfo.slot = cursor.getInt(cursor.getColumnIndexOrThrow("slot"));
        final int colorArrayLen = AppConstants.simColors.length;
        // The bounds check keeps a stored -1 or a stale index from throwing
        // ArrayIndexOutOfBoundsException.
        if (simInfo.color >= 0 && simInfo.color < colorArrayLen) {
            simInfo.colorValue = AppConstants.simColors[simInfo.color];
        }
        simInfo.wapPush = cursor
                .getInt(cursor.getColumnIndexOrThrow("wap_push"));
        simInfo.ipEnable = cursor
                .getInt(cursor.getColumnIndexOrThrow("ip_enable"));
        simInfo.ipPrefix = cursor.getString(cursor.getColumnIndexOrThrow(
                "ip_prefix"));
        simInfo.ipSelfLocation = cursor.getString(cursor.getColumnIndexOrThrow(
                "ip_self_location"));
        simInfo.ipAutoEnable = cursor.getInt(cursor.getColumnIndexOrThrow(
                "ip_auto_enable"));
        simInfo.ipCustomPrefix = cursor.getString(cursor.getColumnIndexOrThrow(
                 "ip_custom_prefix"));
        simInfo.ipFirstEnable = cursor.getInt(cursor.getColumnIndexOrThrow(
                "ip_first_enable"));
        simInfo.callRingtone = cursor.getString(cursor.getColumnIndexOrThrow(
                "call_ringtone"));
        simInfo.smsRingtone = cursor.getString(cursor.getColumnIndexOrThrow(
                "sms_ringtone"));
        return simInfo;
    }

    public static List<SimInfo> getActiveSimInfos(Context context) {
        List<SimInfo> list = new ArrayList<SimInfo>();
        // Ordering by slot ascending puts the list in the order slot 0, 1 and so on; rows with
        // slot -1 are left out.
        final String sort = "slot ASC";

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(SimInfoColumns.CONTENT_URI, null,
                "slot!=-1", null, sort);
        try {
            if (cursor != null) {
                // Starting before the first row, moveToNext visits every row, so an empty cursor
                // yields an empty list.
                while (cursor.moveToNext()) {
                    list.add(fromCursor(context, cursor));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public static int getSlotByRowId(Context context, long rowId) {
        int slot = -1;
        if (rowId > 0) {
            ContentResolver resolver = context.getContentResolver();
            // Projects only the slot column, which is then read at index 0.
            Cursor cursor = resolver.query(
                    ContentUris.withAppendedId(SimInfoColumns.CONTENT_URI, rowId),
                    new String[] {
                        "slot"
                    }, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    slot = cursor.getInt(0);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return slot;
    }

    public static List<SimInfo> getAllSimInfos(Context context) {
        List<SimInfo> list = new ArrayList<SimInfo>();
        ContentResolver resolver = context.getContentResolver();
        // There is no selection, so rows with slot -1 are included, in provider order.
        Cursor cursor = resolver.query(SimInfoColumns.CONTENT_URI, null, null, null,
                null);
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(fromCursor(context, cursor));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public static int getActiveCount(Context context) {
        int count = 0;
        ContentResolver resolver = context.getContentResolver();
        // Uses the same slot!=-1 selection as getActiveSimInfos, so on the same data the count
        // equals that list's size.
        Cursor cursor = resolver.query(SimInfoColumns.CONTENT_URI, null,
                "slot!=-1", null, null);
        try {
            if (cursor != null) {
                count = cursor.getCount();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    private static boolean isPreferredSubPairValid(Context context) {
        // two conditions to match 1. 3,2 pair 2. same sim id.
        boolean isValid = false;
        // Only the first two preferred-sub keys are read. If either setting is unset, the pair is
        // invalid.
        final String sub1 = Settings.System.
                getString(context.getContentResolver(), PREFERRED_SUB_KEYS[0]);
        final String sub2 = Settings.System.
                getString(context.getContentResolver(), PREFERRED_SUB_KEYS[1]);
        if (sub1 != null && sub2 != null) {
            try {
                // String.split drops trailing empty fields, so "a,b,c,3,," yields 4 parts and
                // fails the length check. A passing example is sub1 "x,p,q,3,r,s" with sub2
                // "x,t,u,2,v,w": field 0 "x" matches and field 3 is "3" and "2".
                String[] preferredSubs1 = sub1.split(",");
                String[] preferredSubs2 = sub2.split(",");
                if (preferredSubs1.length == 6
                        && preferredSubs2.length == 6
                        && !TextUtils.isEmpty(preferredSubs1[0])
                        && !TextUtils.isEmpty(preferredSubs2[0])
                        && !TextUtils.isEmpty(preferredSubs1[3])
                        && !TextUtils.isEmpty(preferredSubs2[3])
                        && preferredSubs1[0].equals(preferredSubs2[0])
                        && preferredSubs1[3].equals("3")
                        && preferredSubs2[3].equals("2")) {
                    isValid = true;
                }
            } catch (PatternSyntaxException e) {
                // The exception is logged and the pair is treated as invalid.
                LightLog.error("BaiduTelephonyUtils",
                        "getUserPreferredSubs: PatternSyntaxException while split : " + e);
            }
        }
        return isValid;
    }
}
