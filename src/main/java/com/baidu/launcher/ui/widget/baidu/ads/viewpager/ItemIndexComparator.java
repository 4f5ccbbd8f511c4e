package com.baidu.launcher.ui.widget.baidu.ads.viewpager;

import java.util.Comparator;

/**
 * Orders items by ascending position; plain subtraction is fine while positions stay small
 * non-negative indices.
 */
final class ItemIndexComparator implements Comparator {
    public int compareItems(ItemInfo lhs, ItemInfo rhs) {
        return lhs.position - rhs.position;
    }

    @Override
    public int compare(Object obj0, Object obj1) {
        return compareItems((ItemInfo) obj0, (ItemInfo) obj1);
    }
}
