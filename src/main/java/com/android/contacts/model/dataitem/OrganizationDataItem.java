/*
 * Reads the company from data1 and the job title from data4 of an organization row; each returns
 * null when its column is missing.
 */
package com.android.contacts.model.dataitem;

import android.content.ContentValues;

/**
 * An organization row: company in data1, job title in data4.
 */
public class OrganizationDataItem extends BaseDataItem {
    public OrganizationDataItem(ContentValues values) {
        super(values);
    }

    public String getCompany() {
        return getValues().getAsString("data1");
    }

    public String getTitle() {
        return getValues().getAsString("data4");
    }
}
