/*
 * Wraps a row for a service an app offers, with no behaviour beyond the base item.
 */
package com.android.contacts.model.dataitem;

import android.content.ContentValues;

/**
 * A service an app offers for the contact (mimetype vnd.android.cursor.item/app_service).
 */
public class AppServiceDataItem extends BaseDataItem {
    public AppServiceDataItem(ContentValues values) {
        super(values);
    }
}
