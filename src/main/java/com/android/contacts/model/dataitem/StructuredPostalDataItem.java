/*
 * Wraps a postal address row; DataKind lets its text take up to 10 lines.
 */
package com.android.contacts.model.dataitem;

import android.content.ContentValues;

/**
 * A postal address row; the formatted address is data1.
 */
public class StructuredPostalDataItem extends BaseDataItem {
    public StructuredPostalDataItem(ContentValues values) {
        super(values);
    }
}
