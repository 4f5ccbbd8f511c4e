package com.baidu.launcher.ui.applistview;

import java.util.Comparator;

/**
 * Comparator for section titles.
 * 
 */
class SectionTitleComparator implements Comparator {
    final AppListAdapter adapter;

    /**
     * Constructor.
     * 
     * @param adapter
     *            Adapter instance.
     */
    SectionTitleComparator(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Compare two titles.
     * 
     * @param t1
     *            Left title.
     * @param t2
     *            Right title.
     */
    public int compareTitles(String t1, String t2) {
        // "$" always sorts first. When both titles are "$", the result is -1.
        if (t1.equals("$")) {
            return -1;
        } else if (t2.equals("$")) {
            return 1;
        } else {
            return t1.compareToIgnoreCase(t2);
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareTitles((String) o1, (String) o2);
    }
}
