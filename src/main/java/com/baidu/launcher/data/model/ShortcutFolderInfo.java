/*
 * Holds a home-screen folder's shortcuts in one list that addItem keeps in ShortcutComparator
 * order, and implements FolderModel over it without AppFolderInfo's list-state switching. A folder
 * can also be copied from an AppFolderInfo, turning each app into a ShortcutInfo. fillValues
 * stores the title on top of the workspace position columns.
 */
package com.baidu.launcher.data.model;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.launcher.R;

import java.util.ArrayList;
import java.util.Collections;

public class ShortcutFolderInfo extends WorkspaceItemInfo implements FolderModel {
    private ShortcutComparator comparator;
    private boolean opened;
    private ArrayList<ShortcutInfo> items = new ArrayList<>();

    /**
     * Default folders use container -100, while AppFolderInfo uses -1000.
     */
    public ShortcutFolderInfo() {
        this.itemType = 2;
        this.container = -100;
    }

    /**
     * Container is not set here, so it keeps the ItemInfo default of -1 rather than the -100 the
     * default constructor sets.
     */
    public ShortcutFolderInfo(AppFolderInfo appFolderInfo) {
        this.itemType = 2;
        this.title = appFolderInfo.getTitle();
        this.isPreset = false;
        // Copies whichever list the app folder currently exposes through getItems, so the result
        // depends on appListState.
        for (AppInfo appInfo : appFolderInfo.getItems()) {
            ShortcutInfo shortcutInfo = new ShortcutInfo(appInfo);
            // The app's sortIndex becomes the shortcut's cellX, and shortcuts are appended in
            // source order without going through addItem.
            shortcutInfo.cellX = appInfo.sortIndex;
            this.items.add(shortcutInfo);
        }
    }

    @Override
    public ItemInfo getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public String getTitle() {
        return TextUtils.isEmpty(this.title) ? "" : this.title.toString();
    }

    @Override
    public String getDisplayTitle(Context context) {
        return TextUtils.isEmpty(this.title) ? context.getString(R.string.folder_name) : this.title.toString();
    }

    @Override
    public void fillValues(ContentValues contentValues, Context context) {
        super.fillValues(contentValues, context);
        contentValues.put("title", getTitle());
    }

    @Override
    public void addItem(ItemInfo item) {
        if (item instanceof ShortcutInfo) {
            ShortcutInfo shortcut = (ShortcutInfo) item;
            if (this.comparator == null) {
                this.comparator = new ShortcutComparator();
            }
            // Assumes items is already in comparator order; an item that is not a ShortcutInfo is
            // ignored silently.
            int binarySearch = Collections.binarySearch(this.items, shortcut, this.comparator);
            if (binarySearch < 0) {
                // For example, a result of -3 means insertion point 2.
                binarySearch = (-binarySearch) - 1;
            }
            this.items.add(binarySearch, shortcut);
        }
    }

    @Override
    public void setTitle(String str) {
        this.title = str;
    }

    @Override
    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public ArrayList<ShortcutInfo> getItems() {
        // Live list; adding to it directly skips the ordering that addItem keeps.
        return this.items;
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public void removeItem(ItemInfo itemInfo) {
        this.items.remove(itemInfo);
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public void clear() {
        this.items.clear();
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public int getItemType() {
        return this.itemType;
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public long getContainer() {
        return this.container;
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public int getCount() {
        return this.items.size();
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public boolean isOpened() {
        return this.opened;
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public long getId() {
        return this.id;
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public boolean isPreset() {
        return this.isPreset;
    }
}
