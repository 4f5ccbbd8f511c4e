/*
 * Wraps a website row; its URL is read from data1 through getData.
 */
package com.android.contacts.model.dataitem;

import android.content.ContentValues;

/**
 * A website row; the URL is data1.
 */
public class WebsiteDataItem extends BaseDataItem {
    public WebsiteDataItem(ContentValues values) {
        super(values);
    }
}
