/*
 * Pairs one raw contact's own values with a typed item per data row. ContactData builds these
 * while loading, and its getContentValues flattens the items back into rows.
 */
package com.android.contacts.model;

import android.content.ContentValues;

import com.android.contacts.model.dataitem.BaseDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One raw contact with its data rows: the raw contact's own values (account, sim_index...) and
 * an item for each row.
 */
public class DataItem {
    private final ContentValues mValues;
    private final ArrayList<BaseDataItem> mDataItems = new ArrayList<BaseDataItem>();

    public DataItem(ContentValues values, List<ContentValues> rows) {
        mValues = values;
        for (ContentValues row : rows) {
            // Each row becomes an item through BaseDataItem.createFrom, in the order the rows were
            // given.
            mDataItems.add(BaseDataItem.createFrom(row));
        }
    }

    public ContentValues getValues() {
        return mValues;
    }

    public long getId() {
        Long id = mValues.getAsLong("_id");
        // A missing _id gives -1.
        return id == null ? -1 : id;
    }

    public String getAccountType() {
        return mValues.getAsString("account_type");
    }

    public List<BaseDataItem> getDataItems() {
        return mDataItems;
    }
}
