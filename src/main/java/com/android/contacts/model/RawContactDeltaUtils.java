/*
 * Removes, before saving, every data row of each raw contact whose data1 to data15 are all null or
 * empty, working in place on the list it is given.
 */
package com.android.contacts.model;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.Iterator;

/**
 * Steps taken on edited raw contacts before they are written.
 */
public final class RawContactDeltaUtils {
    private RawContactDeltaUtils() {
    }

    /**
     * True only when data1 through data15 are all null or the empty string; a row with any one
     * non-empty column is kept.
     */
    private static boolean isEmpty(ContentValues row) {
        for (int i = 1; i <= 15; i++) {
            if (!TextUtils.isEmpty(row.getAsString("data" + i))) {
                return false;
            }
        }
        return true;
    }

    /** Drops the data rows the user left empty, so no blank name, number or email is saved. */
    public static void prepareForSave(RawContactDeltaList state, AccountTypeManager accountTypes) {
        for (RawContactDelta delta : state) {
            Iterator<ContentValues> rows = delta.getContentValues().iterator();
            while (rows.hasNext()) {
                if (isEmpty(rows.next())) {
                    // Removing through the iterator lets the row go while the loop is still
                    // walking the same collection.
                    rows.remove();
                }
            }
        }
    }
}
