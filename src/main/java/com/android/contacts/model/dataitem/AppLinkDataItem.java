/*
 * Wraps an app link row, with no behaviour beyond the base item.
 */
package com.android.contacts.model.dataitem;

import android.content.ContentValues;

/**
 * A link into an app (mimetype vnd.android.cursor.item/app_link).
 */
public class AppLinkDataItem extends BaseDataItem {
    public AppLinkDataItem(ContentValues values) {
        super(values);
    }
}
