/*
 * Describes one launchable app activity in the drawer, built either empty or from a ResolveInfo.
 * From the ResolveInfo it takes the component, the uninstall flag, the first install time and a
 * MAIN/LAUNCHER intent, and IconCache then fills the icon and label. fillValues adds the intent's
 * URI to the sortable columns.
 */
package com.baidu.launcher.data.model;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import com.baidu.launcher.data.IconCache;

public class AppInfo extends SortableItemInfo {
    public ComponentName componentName;
    public long installTime = 0;
    public Intent launchIntent;
    /** The app can be uninstalled: it is not part of the system image. */
    public boolean deletable;

    public AppInfo() {
        this.itemType = 10;
        this.container = -1000;
    }

    public AppInfo(ResolveInfo resolveInfo, IconCache iconCache, Context context) {
        this.componentName = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
        this.container = -1000;
        // The launch flags are set on the MAIN/LAUNCHER intent for this component.
        bindIntent(this.componentName, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        this.deletable = (resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
        // If the package lookup fails, the exception is swallowed and installTime stays 0.
        try {
            this.installTime = context.getPackageManager().getPackageInfo(this.componentName.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
        }
        iconCache.applyIconAndLabel(this, resolveInfo);
    }

    private final void bindIntent(ComponentName componentName, int launchFlags) {
        this.launchIntent = new Intent("android.intent.action.MAIN");
        this.launchIntent.addCategory("android.intent.category.LAUNCHER");
        this.launchIntent.setComponent(componentName);
        this.launchIntent.setFlags(launchFlags);
        // The ResolveInfo constructor sets no item type itself and relies on this line for it.
        this.itemType = 10;
    }

    @Override
    public void fillValues(ContentValues contentValues, Context context) {
        super.fillValues(contentValues, context);
        // toUri(0) flattens the intent to a string; a null launchIntent stores a null column.
        contentValues.put("intent", this.launchIntent != null ? this.launchIntent.toUri(0) : null);
    }

    @Override
    public String toString() {
        // Expects title to be set; a null title makes this throw.
        return "ApplicationInfo(title=" + this.title.toString() + ")";
    }
}
