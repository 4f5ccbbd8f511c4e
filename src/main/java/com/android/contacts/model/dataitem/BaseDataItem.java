package com.android.contacts.model.dataitem;

import android.content.ContentValues;

/**
 * One data row of a raw contact (a name, a number, an email...), as the provider's data table
 * holds it: its mimetype and data1 come from the row's values.
 */
public class BaseDataItem {
    private final ContentValues mValues;

    public BaseDataItem(ContentValues values) {
        mValues = values;
    }

    /** Picks the kind of item the row's mimetype names. */
    public static BaseDataItem createFrom(ContentValues values) {
        String mimeType = values.getAsString("mimetype");
        if ("vnd.android.cursor.item/name".equals(mimeType)) {
            return new StructuredNameItem(values);
        } else if ("vnd.android.cursor.item/phone_v2".equals(mimeType)) {
            return new PhoneItem(values);
        } else if ("vnd.android.cursor.item/email_v2".equals(mimeType)) {
            return new EmailItem(values);
        }
        return new BaseDataItem(values);
    }

    public ContentValues getValues() {
        return mValues;
    }

    public String getData() {
        return mValues.getAsString("data1");
    }
}
