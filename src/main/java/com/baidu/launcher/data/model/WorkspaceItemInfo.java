/*
 * Adds a grid placement to the base item, with screen and cell defaulting to -1 and span to 1 by
 * 1. fillValues writes these five columns after the base ones.
 */
package com.baidu.launcher.data.model;

import android.content.ContentValues;
import android.content.Context;

public class WorkspaceItemInfo extends ItemInfo {
    public int cellX = -1;
    public int cellY = -1;
    public int screen = -1;
    public int spanX = 1;
    public int spanY = 1;

    @Override
    public void fillValues(ContentValues contentValues, Context context) {
        super.fillValues(contentValues, context);
        contentValues.put("screen", Integer.valueOf(this.screen));
        contentValues.put("cellX", Integer.valueOf(this.cellX));
        contentValues.put("cellY", Integer.valueOf(this.cellY));
        contentValues.put("spanX", Integer.valueOf(this.spanX));
        contentValues.put("spanY", Integer.valueOf(this.spanY));
    }
}
