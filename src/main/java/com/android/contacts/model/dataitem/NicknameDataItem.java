/*
 * Wraps a nickname row; the nickname is read through getData from data1.
 */
package com.android.contacts.model.dataitem;

import android.content.ContentValues;

/**
 * A nickname row; the nickname is data1.
 */
public class NicknameDataItem extends BaseDataItem {
    public NicknameDataItem(ContentValues values) {
        super(values);
    }
}
