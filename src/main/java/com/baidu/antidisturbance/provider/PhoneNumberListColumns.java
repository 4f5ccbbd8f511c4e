/*
 * Holds the number-list table's content URI, from which the provider builds each inserted row's
 * URI.
 */
package com.baidu.antidisturbance.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class PhoneNumberListColumns implements BaseColumns {

    public static final Uri CONTENT_URI = Uri
            .parse("content://com.baidu.lightos.antidisturbance/phonenumberlist");

}
