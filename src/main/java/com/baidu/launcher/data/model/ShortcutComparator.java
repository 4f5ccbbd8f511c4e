/*
 * Orders workspace shortcuts for ShortcutFolderInfo's binary search: presets come before
 * non-presets, presets follow the rule noted below, and non-presets go by ascending cellX. compare
 * casts both arguments, so anything other than a ShortcutInfo throws ClassCastException.
 */
package com.baidu.launcher.data.model;

import java.util.Comparator;

class ShortcutComparator implements Comparator {
    public int compareShortcuts(ShortcutInfo shortcutInfo, ShortcutInfo shortcutInfo2) {
        // Control reaches the final -1 only when the left item is a preset and the right one is
        // not.
        if (!shortcutInfo.isPreset || shortcutInfo2.isPreset) {
            if (shortcutInfo2.isPreset && !shortcutInfo.isPreset) {
                return 1;
            }
            if (shortcutInfo.isPreset && shortcutInfo2.isPreset) {
                // Preset items: higher rank first, then ascending id
                if (shortcutInfo.rank > shortcutInfo2.rank) {
                    return -1;
                }
                if (shortcutInfo.rank < shortcutInfo2.rank) {
                    return 1;
                }
                return shortcutInfo.id > shortcutInfo2.id ? 1 : shortcutInfo.id < shortcutInfo2.id ? -1 : 0;
            } else if (shortcutInfo.cellX > shortcutInfo2.cellX) {
                return 1;
            } else {
                if (shortcutInfo.cellX < shortcutInfo2.cellX) {
                    return -1;
                }
                return 0;
            }
        } else {
            return -1;
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareShortcuts((ShortcutInfo) lhs, (ShortcutInfo) rhs);
    }
}
