/*
 * Reads the sender of a stored MMS from the address rows under the message's URI.
 */
package com.android.mms.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Addresses stored with an MMS in its addr table.
 */
public class AddressUtils {
    /** 137 is the PDU "From" header type. */
    private static final String TYPE_FROM = "137";

    /** The sender address of the MMS at messageUri, or null when none is stored. */
    public static String getFrom(Context context, Uri messageUri) {
        // The addresses live under the message's URI plus an addr segment. Only rows of the From
        // type are requested, and when several match, only the first is returned.
        Uri addrUri = messageUri.buildUpon().appendPath("addr").build();
        Cursor cursor = context.getContentResolver().query(addrUri, new String[] { "address" },
                "type=?", new String[] { TYPE_FROM }, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
