/*
 * Reads a phone row's number from data1, the same value getData gives, and its type from data2.
 */
package com.android.contacts.model.dataitem;

import android.content.ContentValues;

/**
 * A phone-number row; the number is data1 and its type (home, mobile...) data2.
 */
public class PhoneItem extends BaseDataItem {
    public PhoneItem(ContentValues values) {
        super(values);
    }

    public String getNumber() {
        return getData();
    }

    public int getPhoneType() {
        Integer type = getValues().getAsInteger("data2");
        // A missing data2 gives type 0.
        return type == null ? 0 : type;
    }
}
