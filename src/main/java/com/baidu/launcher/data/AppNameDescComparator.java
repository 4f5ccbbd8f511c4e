/*
 * Orders SortableItemInfo items with type 11 before type 10 and presets before non-presets.
 * Non-presets then go by descending id for type 11 or by descending install time for type 10, and
 * a collator comparison of titles breaks type 10 ties. compare casts both arguments to
 * SortableItemInfo and hands them to compareItems.
 */
package com.baidu.launcher.data;

import android.content.pm.PackageManager;

import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.SortableItemInfo;

import java.text.Collator;
import java.util.Comparator;

/**
 * Compares items by type, preset flag, descending id or install time, and name.
 */
public class AppNameDescComparator implements Comparator {

    private PackageManager packageManager;

    /**
     * Collator for the default locale, so titles sort by language rules and not by character
     * codes.
     */
    private final Collator collator = Collator.getInstance();

    public AppNameDescComparator(PackageManager packageManager) {
        super();
        this.packageManager = packageManager;
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareItems((SortableItemInfo) object1, (SortableItemInfo) object2);
    }

    public final int compareItems(SortableItemInfo lhs, SortableItemInfo rhs) {
        int result = 0;

        // Items of type 11 come before items of type 10.
        if (lhs.itemType == 11 && rhs.itemType == 11) {
            if (lhs.isPreset && !rhs.isPreset) {
                result = -1;
            } else if (!lhs.isPreset && rhs.isPreset) {
                result = 1;
            } else if (lhs.isPreset && rhs.isPreset) {
                // two presets are equal
            } else {
                // Example: non-preset ids 7 and 3 give -1, so higher ids sort first.
                if (lhs.id > rhs.id) {
                    result = -1;
                } else if (lhs.id < rhs.id) {
                    result = 1;
                }
            }
            return result;
        }
        if (lhs.itemType == 11 && rhs.itemType == 10) {
            return -1;
        }
        if (lhs.itemType == 10 && rhs.itemType == 11) {
            return 1;
        }
        if (lhs.itemType == 10 && rhs.itemType == 10) {
            // A failed AppInfo cast inside this try is ignored, and control falls through to the
            // title comparison.
            try {
                if (lhs.isPreset && !rhs.isPreset) {
                    return -1;
                } else if (!lhs.isPreset && rhs.isPreset) {
                    return 1;
                } else if (lhs.isPreset && rhs.isPreset) {
                    // Two type 10 presets compare as equal without looking at their titles.
                    return result;
                } else if (((AppInfo) lhs).installTime > ((AppInfo) rhs).installTime) {
                    // Example: install times 500 and 200 give -1, so the larger value comes first.
                    return -1;
                } else if (((AppInfo) lhs).installTime < ((AppInfo) rhs).installTime) {
                    return 1;
                }
            } catch (Exception e) {
            }
            // Reached on equal install times or after a failed cast; a null title throws here.
            result = collator.compare(lhs.title.toString(), rhs.title.toString());
            return result;
        }
        // Pairs that mix in any type other than 10 or 11 compare as equal.
        return result;
    }
}
