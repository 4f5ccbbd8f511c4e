/*
 * Content URIs for the four tables of one provider. Each is built by appending a table path to the
 * same AUTHORITY, so changing AUTHORITY moves all four together.
 */
package com.baidu.mms.blesssms;

import android.net.Uri;

/** The tables of the greeting-SMS provider (authority com.baidu.lightos.mms.blesssms). */
public final class BlessSmsUris {
    public static final String AUTHORITY = "com.baidu.lightos.mms.blesssms";
    public static final Uri CATEGORY_URI = Uri.parse("content://" + AUTHORITY + "/stored_category");
    public static final Uri MESSAGES_URI = Uri.parse("content://" + AUTHORITY + "/stored_msgs");
    public static final Uri SEND_LOG_URI = Uri.parse("content://" + AUTHORITY + "/send_log");
    public static final Uri TASK_URI = Uri.parse("content://" + AUTHORITY + "/task");
}
