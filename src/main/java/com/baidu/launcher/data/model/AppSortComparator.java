/*
 * Orders AppInfo items by ascending sortIndex for AppFolderInfo's binary search; explicit
 * comparisons avoid the overflow that subtracting two ints can cause.
 */
package com.baidu.launcher.data.model;

import java.util.Comparator;

class AppSortComparator implements Comparator<Object> {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareSortIndex((AppInfo) lhs, (AppInfo) rhs);
    }

    public int compareSortIndex(AppInfo appInfo, AppInfo appInfo2) {
        if (appInfo.sortIndex > appInfo2.sortIndex) {
            return 1;
        }
        return appInfo.sortIndex < appInfo2.sortIndex ? -1 : 0;
    }
}
