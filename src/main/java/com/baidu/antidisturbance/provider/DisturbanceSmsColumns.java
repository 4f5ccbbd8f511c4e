/*
 * Holds the blocked-SMS table's content URI, which the provider's insert returns with the new row
 * id appended.
 */
package com.baidu.antidisturbance.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 防打扰短信类内容URI, 并从BaseColumns中继承了id属性
 */
public final class DisturbanceSmsColumns implements BaseColumns {
    public static final Uri CONTENT_URI = Uri
            .parse("content://com.baidu.lightos.antidisturbance/disturbancesms");
}
