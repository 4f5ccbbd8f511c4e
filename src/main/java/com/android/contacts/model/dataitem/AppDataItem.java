/*
 * Wraps a data row an app added, with no behaviour beyond the base item.
 */
package com.android.contacts.model.dataitem;

import android.content.ContentValues;

/**
 * A row an app added to the contact (mimetype vnd.android.cursor.item/app).
 */
public class AppDataItem extends BaseDataItem {
    public AppDataItem(ContentValues values) {
        super(values);
    }
}
