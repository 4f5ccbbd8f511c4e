/*
 * Projects all six smsreport columns, with _id placed last.
 */
package garvorio;

import android.provider.BaseColumns;

public final class SmsReportContract implements BaseColumns {
    static final String[] PROJECTION = {
            "address", "body", "date", "type", "hash", "_id"
    };
}
