/*
 * Looks up a per-item network type from the mms-sms itemInfo content provider, and turns a network
 * type into a netmode extra on an outgoing Intent. The two static methods are independent; a
 * caller may pass the query result straight to the extra writer.
 */
package com.tordarex.lite.sim;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class ItemInfoNetwork {

    public static String itemInfoIdKey = "itemInfoid";
    public static String moduleTypeKey = "moduletype";
    public static int modeZero = 0;
    public static int modeOne = 1;

    public static int queryNetworkType(Context context, int itemInfoId) {
        // falls back to the given id when no row is found
        int networkType = itemInfoId;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
             // Only the row whose _id equals itemInfoId is selected, with the id concatenated into
             // the selection string, and only its network_type column is read.
             cursor = resolver.query(
                Uri.parse("content://mms-sms/itemInfo"),
                new String[]{"network_type"},
                "_id = " + itemInfoId,
                null,
                null);
            if (cursor != null && cursor.moveToFirst()) {
                networkType = cursor.getInt(0);
            }
        } catch (Exception e) {
             Log.i("MsimBaiduAdapter", "querySmsNetWorkTypeFromItemInfoTable query failed!");
             // Any query failure yields -1, which is distinct from the id fallback used when the
             // cursor comes back empty.
             networkType = -1;
        } finally {
             if (cursor != null) {
                cursor.close();
             }
        }
        return networkType;
    }

    public static void putNetModeExtra(Intent intent, int networkType) {
         // 0 maps to nettype2 and 1 maps to nettype1; any other value stores the integer 0, not a
         // string, under the same netmode key.
         if (networkType == modeZero) {
            intent.putExtra("netmode", "nettype2");
        } else if (networkType == modeOne) {
            intent.putExtra("netmode", "nettype1");
        } else {
            intent.putExtra("netmode", 0);
        }
    }
}
