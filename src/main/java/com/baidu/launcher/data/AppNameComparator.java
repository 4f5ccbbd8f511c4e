/*
 * Orders SortableItemInfo items with type 11 before type 10 and presets before non-presets.
 * Non-presets then go by ascending id for type 11 or by ascending install time for type 10, and a
 * locale-aware title comparison breaks type 10 ties. compare casts both arguments and hands them
 * to compareItems, so an argument that is not a SortableItemInfo throws ClassCastException.
 */
package com.baidu.launcher.data;

import android.content.pm.PackageManager;

import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.SortableItemInfo;

import java.text.Collator;
import java.util.Comparator;

/**
 * Compares items by type, preset flag, id or install time, and name.
 */
public class AppNameComparator implements Comparator {

    /**
     * Collator for the default locale, so titles compare by language rules rather than by raw
     * character codes.
     */
    private final Collator collator = Collator.getInstance();

    private PackageManager packageManager;

    public AppNameComparator(PackageManager packageManager) {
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
                // Example: non-preset ids 3 and 7 give -1, which puts the lower id first.
                if (lhs.id < rhs.id) {
                    result = -1;
                } else if (lhs.id > rhs.id) {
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
            // The AppInfo casts sit inside this try; if one fails, the exception is ignored and
            // the titles decide instead.
            try {
                if (lhs.isPreset && !rhs.isPreset) {
                    return -1;
                } else if (!lhs.isPreset && rhs.isPreset) {
                    return 1;
                } else if (lhs.isPreset && rhs.isPreset) {
                    // Two type 10 presets compare as equal whatever their titles are.
                    return result;
                } else if (((AppInfo) lhs).installTime < ((AppInfo) rhs).installTime) {
                    return -1;
                } else if (((AppInfo) lhs).installTime > ((AppInfo) rhs).installTime) {
                    return 1;
                }
            } catch (Exception e) {
            }
            // Also reached when install times are equal; a null title throws here, outside the
            // try.
            result = collator.compare(lhs.title.toString(), rhs.title.toString());
            return result;
        }
        // Any pair with a type other than 10 or 11 compares as equal.
        return result;
    }
}
