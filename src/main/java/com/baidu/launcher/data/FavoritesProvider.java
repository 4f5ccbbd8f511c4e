/*
 * Builds the favorites-table URIs used by the data tasks: the whole table with notify on or off,
 * and a single row from its id.
 */
package com.baidu.launcher.data;

import android.net.Uri;

/**
 * 桌面以及文件夹中应用信息的Uri
 */
public final class FavoritesProvider implements ContractColumns {
    public static final Uri favoritesUri = Uri.parse("content://com.baidu.lightos/favorites?notify=true");

    public static final Uri favoritesNoNotifyUri = Uri.parse("content://com.baidu.lightos/favorites?notify=false");

    public static Uri favoritesItemUri(long rowId, boolean notify) {
        return Uri.parse("content://com.baidu.lightos/favorites/" + rowId + "?notify=" + notify);
    }
}
