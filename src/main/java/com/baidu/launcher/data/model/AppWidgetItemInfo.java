/*
 * Represents a placed app widget by its id, with an optional label and host view. fillValues adds
 * the id and, when the provider is known, the provider component as an intent URI.
 */
package com.baidu.launcher.data.model;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

public class AppWidgetItemInfo extends WorkspaceItemInfo {
    public int appWidgetId;
    public String label;
    public AppWidgetHostView hostView = null;

    public AppWidgetItemInfo(int appWidgetId) {
        this.itemType = 4;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void fillValues(ContentValues contentValues, Context context) {
        super.fillValues(contentValues, context);
        contentValues.put("appWidgetId", Integer.valueOf(this.appWidgetId));
        // The provider is looked up from AppWidgetManager at save time; if the id is unknown or
        // has no provider, no intent column is written.
        AppWidgetProviderInfo appWidgetInfo = AppWidgetManager.getInstance(context).getAppWidgetInfo(this.appWidgetId);
        if (!(appWidgetInfo == null || appWidgetInfo.provider == null)) {
            Intent intent = new Intent();
            intent.setComponent(appWidgetInfo.provider);
            contentValues.put("intent", intent.toUri(0));
        }
    }

    @Override
    public String toString() {
        return "AppWidget(id=" + Integer.toString(this.appWidgetId) + ")";
    }
}
