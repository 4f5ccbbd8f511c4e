/*
 * Wraps a raw contact's name row; getName returns data1, the same value getData gives.
 */
package com.android.contacts.model.dataitem;

import android.content.ContentValues;

/**
 * The name row of a raw contact; the display name is data1.
 */
public class StructuredNameItem extends BaseDataItem {
    public StructuredNameItem(ContentValues values) {
        super(values);
    }

    public String getName() {
        return getData();
    }
}
