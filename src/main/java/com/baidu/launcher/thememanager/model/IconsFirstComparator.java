/*
 * Orders preview file names so any name containing "icons" sorts before all others, with
 * case-insensitive order inside each group.
 */
package com.baidu.launcher.thememanager.model;

import java.util.Comparator;

final class IconsFirstComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareIconsFirst((String) lhs, (String) rhs);
    }

    /**
     * The "icons" test is case-sensitive, so "Icons.png" sorts with the ordinary names.
     */
    public int compareIconsFirst(String first, String second) {
        if (first.contains("icons")) {
            if (!second.contains("icons")) {
                return -1;
            }
            return first.compareToIgnoreCase(second);
        }
        return second.contains("icons") ? 1 : first.compareToIgnoreCase(second);
    }
}
