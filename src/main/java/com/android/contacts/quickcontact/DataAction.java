/*
 * Builds a view intent once, in the constructor, whose data is the row's content URI and whose
 * type is its mimetype.
 */
package com.android.contacts.quickcontact;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;

import com.android.contacts.model.dataitem.BaseDataItem;
import com.tordarex.lite.provider.ContactDataUris;

/**
 * What tapping a data row an app added does: view the row, which that app handles by its
 * mimetype.
 */
public class DataAction {
    private final Intent mIntent;

    public DataAction(Context context, BaseDataItem item) {
        mIntent = new Intent(Intent.ACTION_VIEW);
        // setDataAndType sets both at once, whereas setData and setType called separately each
        // clear the other; an item without an _id yields a URI ending in -1.
        mIntent.setDataAndType(ContentUris.withAppendedId(ContactDataUris.CONTENT_URI, item.getId()),
                item.getMimeType());
    }

    public Intent getIntent() {
        return mIntent;
    }
}
