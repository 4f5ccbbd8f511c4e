/*
 * Wraps an event row; its date is read from data1 through the base item.
 */
package com.android.contacts.model.dataitem;

import android.content.ContentValues;

/**
 * An event row (birthday, anniversary...); the date is data1.
 */
public class EventDataItem extends BaseDataItem {
    public EventDataItem(ContentValues values) {
        super(values);
    }
}
