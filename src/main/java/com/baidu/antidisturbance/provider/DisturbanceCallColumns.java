/*
 * Holds the blocked-call table's content URI, which the provider's insert extends with each new
 * row id.
 */
package com.baidu.antidisturbance.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class DisturbanceCallColumns implements BaseColumns {

    /**
     * The content:// style URL for this table
     */
    public static final Uri CONTENT_URI = Uri
            .parse("content://com.baidu.lightos.antidisturbance/disturbancecall");
}
