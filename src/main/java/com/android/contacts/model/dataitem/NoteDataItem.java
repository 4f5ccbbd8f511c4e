/*
 * Wraps a note row; the note is read through getData from data1.
 */
package com.android.contacts.model.dataitem;

import android.content.ContentValues;

/**
 * A note row; the note is data1.
 */
public class NoteDataItem extends BaseDataItem {
    public NoteDataItem(ContentValues values) {
        super(values);
    }
}
