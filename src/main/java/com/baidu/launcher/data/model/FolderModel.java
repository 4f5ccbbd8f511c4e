/*
 * Shared contract for folders: add, remove and clear items, read them by position or as a list,
 * and hold the title, id, container and open state.
 */
package com.baidu.launcher.data.model;

import android.content.Context;

import java.util.ArrayList;

public interface FolderModel {
    void addItem(ItemInfo itemInfo);

    void clear();

    int getCount();

    long getId();

    long getContainer();

    String getDisplayTitle(Context context);

    ItemInfo getItem(int i);

    ArrayList<? extends ItemInfo> getItems();

    int getItemType();

    String getTitle();

    boolean isOpened();

    boolean isPreset();

    void removeItem(ItemInfo itemInfo);

    void setOpened(boolean opened);

    void setTitle(String str);
}
