/*
 * Wraps an email row; ImDataItem.createFromEmail can turn it into an IM item.
 */
package com.android.contacts.model.dataitem;

import android.content.ContentValues;

/**
 * An email row; the address is data1.
 */
public class EmailItem extends BaseDataItem {
    public EmailItem(ContentValues values) {
        super(values);
    }
}
