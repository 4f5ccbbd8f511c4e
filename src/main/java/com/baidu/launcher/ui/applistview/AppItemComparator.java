package com.baidu.launcher.ui.applistview;

import com.baidu.launcher.data.model.SortableItemInfo;

import java.util.Comparator;

/**
 * Comparator for {@link SortableItemInfo} instances.
 * 
 */
class AppItemComparator implements Comparator {
    final AppListAdapter adapter;

    /**
     * Constructor.
     * 
     * @param adapter
     *            Adapter instance.
     */
    AppItemComparator(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Preset items come first. After that, items are ordered by uri ignoring case, and items with
     * a null uri go last. Two items that both have a null uri compare as equal.
     */
    public int compareItems(SortableItemInfo lhs, SortableItemInfo rhs) {
        if (lhs.isPreset ^ rhs.isPreset) { // Only one of them is preset.
            return lhs.isPreset ? -1 : 1;
        } else if (lhs.uri != null && rhs.uri != null) {
            return lhs.uri.compareToIgnoreCase(rhs.uri);
        } else if (lhs.uri == null) {
            return rhs.uri == null ? 0 : 1;
        }

        return -1;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareItems((SortableItemInfo) o1, (SortableItemInfo) o2);
    }
}
