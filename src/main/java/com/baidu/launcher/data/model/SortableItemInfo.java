package com.baidu.launcher.data.model;

import android.content.ContentValues;
import android.content.Context;

/**
 * Adds the drawer sort position, default -1, and visibility. Both are saved as sort_index and as
 * visible with 1/0.
 */
public class SortableItemInfo extends ItemInfo {
    public int sortIndex = -1;
    public boolean visible = true;

    @Override
    public void fillValues(ContentValues contentValues, Context context) {
        super.fillValues(contentValues, context);
        contentValues.put("sort_index", Integer.valueOf(this.sortIndex));
        contentValues.put("visible", Integer.valueOf(this.visible ? 1 : 0));
    }

    /** The home screen the item was placed on, carried over when an install replaces it. */
    public int screen = -1;
}
