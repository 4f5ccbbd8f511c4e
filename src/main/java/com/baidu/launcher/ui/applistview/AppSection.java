package com.baidu.launcher.ui.applistview;

import com.baidu.launcher.data.model.SortableItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One list row: its items and, on a section's first row, the section title.
 * 
 */
class AppSection {
    final AppListAdapter adapter;

    public String title;
    public List<SortableItemInfo> items;

    /**
     * Title stays null except on a section's first row.
     */
    AppSection(AppListAdapter adapter) {
        this.adapter = adapter;
        this.title = null;
        this.items = new ArrayList<SortableItemInfo>();
    }
}
