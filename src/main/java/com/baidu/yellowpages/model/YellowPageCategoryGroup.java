/*
 * Turns a group's items into list entries. getViewEntries builds fresh ViewEntry objects on every
 * call, copying each item's name, number and keyword (as tagKey) and keeping a reference to the
 * item itself.
 */
package com.baidu.yellowpages.model;

import com.baidu.yellowpages.list.ViewEntry;

import java.util.ArrayList;

/**
 * A named group of category items.
 */
public class YellowPageCategoryGroup {
    private String name;
    private ArrayList<YellowPageCategoryItem> items;

    public String getName() {
        return name;
    }

    /**
     * One clickable group entry per item, carrying the item so a click can run its action.
     */
    public ArrayList<ViewEntry> getViewEntries() {
        ArrayList<ViewEntry> entries = new ArrayList<ViewEntry>();
        // A group without items gives an empty list, never null.
        if (items != null) {
            for (YellowPageCategoryItem item : items) {
                ViewEntry entry = ViewEntry.createGroup();
                entry.name = item.name;
                entry.number = item.number;
                entry.tagKey = item.keyword;
                entry.categoryItem = item;
                entries.add(entry);
            }
        }
        return entries;
    }
}
