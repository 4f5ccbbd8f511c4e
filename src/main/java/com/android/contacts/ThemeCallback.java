package com.android.contacts;

import android.content.Context;
import android.content.CursorLoader;
import android.net.Uri;

/**
 * Loads one group's own row (its account, title and whether it was deleted) from the app's
 * contacts provider; column 8 is the deleted flag.
 */
public class ThemeCallback extends CursorLoader {
    private static final String[] COLUMNS = new String[] {
        "account_name", "account_type", "sourceid", "_id", "title", "notes", "system_id",
        "group_visible", "deleted"
    };

    public ThemeCallback(Context context, Uri groupUri) {
        super(context, groupUri, COLUMNS, null, null, null);
    }
}
