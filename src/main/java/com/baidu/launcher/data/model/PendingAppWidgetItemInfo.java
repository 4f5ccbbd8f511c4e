/*
 * Placed widget of item type 5 that starts not configured. fillValues writes its widget id on top
 * of the position columns, and the configured flag is not written.
 */
package com.baidu.launcher.data.model;

import android.content.ContentValues;
import android.content.Context;

public class PendingAppWidgetItemInfo extends WorkspaceItemInfo {
    public int appWidgetId;
    public boolean configured = false;

    public PendingAppWidgetItemInfo(int appWidgetId) {
        this.itemType = 5;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void fillValues(ContentValues contentValues, Context context) {
        super.fillValues(contentValues, context);
        contentValues.put("appWidgetId", Integer.valueOf(this.appWidgetId));
    }
}
