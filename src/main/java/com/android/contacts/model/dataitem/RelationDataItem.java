/*
 * Wraps a relation row; the related person's name is read from data1 through getData.
 */
package com.android.contacts.model.dataitem;

import android.content.ContentValues;

/**
 * A relation row (spouse, child...); the related person's name is data1.
 */
public class RelationDataItem extends BaseDataItem {
    public RelationDataItem(ContentValues values) {
        super(values);
    }
}
