/*
 * Keeps an app-drawer folder's apps in sortIndex order. addItem places each AppInfo into allItems
 * by binary search with AppSortComparator, then puts it into the non-preset and visible sublists
 * at the same index, capped to their length. getItem, getItems and getCount read workspaceItems
 * when appListState is 1 or 4 and visibleItems otherwise. That static setting is read on every
 * call, so it can change between calls. syncVisibleItems and removeVisibleItems rework the visible
 * sublist after visible flags change, and fillValues stores the title along with the sortable
 * columns.
 */
package com.baidu.launcher.data.model;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.launcher.R;
import com.baidu.launcher.util.AppSettings;

import java.util.ArrayList;
import java.util.Collections;

/**
 * App-drawer folder holding three ordered lists. allItems holds everything, workspaceItems the
 * non-presets, visibleItems those with visible set. The list in use depends on
 * AppSettings.appListState.
 */
public class AppFolderInfo extends SortableItemInfo implements FolderModel {
    private AppSortComparator comparator;
    private boolean opened;
    private ArrayList<AppInfo> visibleItems = new ArrayList<>();
    private ArrayList<AppInfo> workspaceItems = new ArrayList<>();
    private ArrayList<AppInfo> allItems = new ArrayList<>();

    /**
     * Uses the same container value as AppInfo, with item type 11 where AppInfo uses 10.
     */
    public AppFolderInfo() {
        this.itemType = 11;
        this.container = -1000;
    }

    /**
     * True when appListState is 1 or 4; the readers then use workspaceItems rather than
     * visibleItems.
     */
    private boolean showsVisibleOnly() {
        return AppSettings.appListState == 1 || AppSettings.appListState == 4;
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public ItemInfo getItem(int position) {
        // Only ArrayList bounds apply: a position taken while one list was in use can be out of
        // range after appListState switches to a shorter list.
        return showsVisibleOnly() ? this.workspaceItems.get(position) : this.visibleItems.get(position);
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public String getTitle() {
        return TextUtils.isEmpty(this.title) ? "" : this.title.toString();
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public String getDisplayTitle(Context context) {
        // Falls back to the localized folder_name string when the title is null or empty; in that
        // case getTitle returns an empty string, and fillValues stores that empty string.
        return TextUtils.isEmpty(this.title) ? context.getString(R.string.folder_name) : this.title.toString();
    }

    @Override
    public void fillValues(ContentValues contentValues, Context context) {
        super.fillValues(contentValues, context);
        contentValues.put("title", getTitle());
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public void addItem(ItemInfo itemInfo) {
        if (itemInfo instanceof AppInfo) {
            AppInfo item = (AppInfo) itemInfo;
            if (this.comparator == null) {
                this.comparator = new AppSortComparator();
            }
            // The search needs allItems already in sortIndex order. addItem is the only method
            // here that inserts into allItems, so the order holds as long as no sortIndex changes
            // after insertion.
            int binarySearch = Collections.binarySearch(this.allItems, item, this.comparator);
            // As in the shortcut folder, an item with no equal sortIndex is inserted at its
            // sorted position.
            if (binarySearch < 0) {
                // The search returns -(insertion point) - 1 on a miss, so -3 becomes index 2.
                binarySearch = -(binarySearch + 1);
            }
            this.allItems.add(binarySearch, item);
            if (!item.isPreset) {
                // The allItems index is reused for this sublist. When it lies past the sublist's
                // end, for example index 4 while workspaceItems holds 2, the item is appended,
                // because add(index) would throw.
                if (binarySearch > this.workspaceItems.size()) {
                    this.workspaceItems.add(item);
                } else {
                    this.workspaceItems.add(binarySearch, item);
                }
            }
            // The two sublists are filled independently, so a visible preset still enters
            // visibleItems.
            if (item.visible) {
                if (binarySearch > this.visibleItems.size()) {
                    this.visibleItems.add(item);
                } else {
                    this.visibleItems.add(binarySearch, item);
                }
            }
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

    /**
     * Reads allItems whatever appListState is, unlike getItem.
     */
    public ItemInfo getAllItemAt(int i) {
        return this.allItems.get(i);
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public ArrayList<AppInfo> getItems() {
        // Returns a live internal list; which one depends on the current appListState.
        return showsVisibleOnly() ? this.workspaceItems : this.visibleItems;
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public void removeItem(ItemInfo itemInfo) {
        // Each list drops its first element equal to itemInfo; a list that does not hold it is
        // left unchanged.
        this.visibleItems.remove(itemInfo);
        this.workspaceItems.remove(itemInfo);
        this.allItems.remove(itemInfo);
    }

    @Override
    public void clear() {
        this.visibleItems.clear();
        this.workspaceItems.clear();
        this.allItems.clear();
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public int getItemType() {
        return this.itemType;
    }

    @Override
    public long getContainer() {
        return this.container;
    }

    @Override // com.baidu.launcher.data.model.FolderModel
    public int getCount() {
        // Counts the same list that getItem and getItems use, so the three agree only while
        // appListState stays the same between calls.
        return showsVisibleOnly() ? this.workspaceItems.size() : this.visibleItems.size();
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

    /**
     * Brings visibleItems in line with the visible flags in allItems. A newly visible app is
     * inserted at its allItems index, or appended if that index passes the end, and a newly hidden
     * app is removed. Each contains call is a linear scan, so the pass is quadratic in folder
     * size.
     */
    public void syncVisibleItems() {
        int size = this.allItems.size();
        for (int i = 0; i < size; i++) {
            AppInfo appInfo = this.allItems.get(i);
            if (appInfo.visible && !this.visibleItems.contains(appInfo)) {
                if (i > this.visibleItems.size()) {
                    this.visibleItems.add(appInfo);
                } else {
                    this.visibleItems.add(i, appInfo);
                }
            } else if (!appInfo.visible && this.visibleItems.contains(appInfo)) {
                this.visibleItems.remove(appInfo);
            }
        }
    }

    /**
     * Removes every currently visible app from all three lists. The loop only reads visibleItems
     * and clears it at the end.
     */
    public void removeVisibleItems() {
        int size = this.visibleItems.size();
        for (int i = 0; i < size; i++) {
            this.workspaceItems.remove(this.visibleItems.get(i));
            this.allItems.remove(this.visibleItems.get(i));
        }
        this.visibleItems.clear();
    }

    public int getAllCount() {
        return this.allItems.size();
    }

    /**
     * Live reference to the full sorted list; changes made through it do not reach the two
     * sublists.
     */
    public ArrayList<AppInfo> getAllItems() {
        return this.allItems;
    }
}
