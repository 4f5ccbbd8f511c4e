/*
 * Content URIs for the all-apps table and a strategy table. Each has notify on or off as a query
 * parameter. allAppsItemUri(5, false), for example, appends "/5?notify=false" to the table path.
 */
package com.baidu.launcher.data;

import android.net.Uri;

/**
 * Uris of the all-apps list.
 */
public final class AllAppsProvider implements ContractColumns {
    public static final Uri allAppsUri = Uri.parse("content://com.baidu.lightos/allapplist?notify=true");

    public static final Uri allAppsStrategyUri = Uri.parse("content://com.baidu.lightos/allapplist_strategy?notify=true");

    public static final Uri allAppsNoNotifyUri = Uri.parse("content://com.baidu.lightos/allapplist?notify=false");

    public static Uri allAppsItemUri(long rowId, boolean notify) {
        return Uri.parse("content://com.baidu.lightos/allapplist/" + rowId + "?notify=" + notify);
    }

}
