/*
 * Orders ItemInfo records by ascending position; the raw Comparator's compare casts both arguments
 * to ItemInfo and delegates to compareItems.
 */
package com.baidu.launcher.ui.widget.baidu.ads.viewpager;

import java.util.Comparator;

final class ItemIndexComparator implements Comparator {
    public int compareItems(ItemInfo lhs, ItemInfo rhs) {
        return lhs.position - rhs.position;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareItems((ItemInfo) o1, (ItemInfo) o2);
    }
}
