/*
 * Models a home-screen shortcut with its launch intent and icon source; it is built empty as type
 * 1 or copied from an AppInfo as type 0. getIcon loads a missing icon from IconCache on first use.
 * fillValues stores the title, the intent URI, and either the bitmap or an icon resource
 * reference.
 */
package com.baidu.launcher.data.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.baidu.launcher.data.IconCache;

public class ShortcutInfo extends WorkspaceItemInfo {
    public boolean customIcon = false;
    public Intent.ShortcutIconResource iconResource;
    public boolean iconFromCache;
    public Intent launchIntent;
    public boolean useBitmapIcon;
    public long businessId = -1;
    /** Launched instead of intent when customType is not 0. */
    public Intent customIntent;
    public int customType;

    public ShortcutInfo() {
        this.itemType = 1;
    }

    public ShortcutInfo(AppInfo appInfo) {
        this.itemType = 0;
        // intent and icon are shared with the AppInfo, while launchIntent gets its own Intent
        // copy, so later edits to it do not reach the app.
        this.intent = appInfo.intent;
        this.spanX = 1;
        this.spanY = 1;
        // Requires the app's title to be non-null.
        this.title = appInfo.title.toString();
        Intent intent = appInfo.launchIntent;
        this.launchIntent = intent == null ? null : new Intent(intent);
        this.useBitmapIcon = false;
        this.icon = appInfo.icon;
        this.isPreset = appInfo.isPreset;
        this.presetId = appInfo.presetId;
        this.displayMode = appInfo.displayMode;
        this.clickCount = appInfo.clickCount;
        this.rank = appInfo.rank;
        this.shortTitle = appInfo.shortTitle;
        this.fullTitle = appInfo.fullTitle;
        this.iconPath = appInfo.iconPath;
    }

    public Bitmap getIcon(Context context) {
        // Loads only when no icon is held; if the cache returns null, the next call tries again.
        if (this.icon == null) {
            IconCache instance = IconCache.getInstance(context);
            this.icon = instance.getIcon(this.launchIntent);
            this.iconFromCache = instance.isDefaultIcon(this.icon);
        }
        return this.icon;
    }

    @Override
    public void fillValues(ContentValues contentValues, Context context) {
        super.fillValues(contentValues, context);
        String str = null;
        contentValues.put("title", this.title != null ? this.title.toString() : null);
        if (this.launchIntent != null) {
            str = this.launchIntent.toUri(0);
        }
        contentValues.put("intent", str);
        if (this.useBitmapIcon) {
            // Bitmap mode writes iconType 1 and the icon bytes and ignores iconResource.
            contentValues.put("iconType", 1);
            putIcon(contentValues, this.icon);
        } else {
            // An icon that isDefaultIcon reported for the cache is not written, so only other
            // icons reach the column.
            if (!this.iconFromCache) {
                putIcon(contentValues, this.icon);
            }
            contentValues.put("iconType", 0);
            if (this.iconResource != null) {
                contentValues.put("iconPackage", this.iconResource.packageName);
                contentValues.put("iconResource", this.iconResource.resourceName);
            }
        }
    }

    public void setIcon(Bitmap bitmap) {
        this.icon = bitmap;
    }
}
