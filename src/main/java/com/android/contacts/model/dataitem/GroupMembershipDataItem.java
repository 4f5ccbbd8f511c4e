/*
 * Wraps a group membership row and reads the group's id out of data1.
 */
package com.android.contacts.model.dataitem;

import android.content.ContentValues;

/**
 * A group membership row; the group's row id is data1.
 */
public class GroupMembershipDataItem extends BaseDataItem {
    public GroupMembershipDataItem(ContentValues values) {
        super(values);
    }

    /**
     * Null when data1 is missing, unlike getId, which gives -1.
     */
    public Long getGroupRowId() {
        return getValues().getAsLong("data1");
    }
}
