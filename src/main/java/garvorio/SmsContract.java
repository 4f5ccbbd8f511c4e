package garvorio;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 短信相关的合约
 */
public final class SmsContract implements BaseColumns {
    /**
     * The inbox URI is derived from this base by appending a path segment.
     */
    public static final Uri   CONTENT_URI                        = Uri.parse("content://sms");

    public static final Uri   INBOX_URI                          = Uri.withAppendedPath(CONTENT_URI, "inbox");

    /**
     * Column order matters to code that reads by index.
     */
    static final String[] PROJECTION                  = {
            "_id", "body", "address", "date", "read"
    };
}
