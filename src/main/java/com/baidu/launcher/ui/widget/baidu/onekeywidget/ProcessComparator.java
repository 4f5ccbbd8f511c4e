package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import java.util.Comparator;

/** Orders processes: foreground first, then non-cached, then most recently used. */
class ProcessComparator implements Comparator<AppProcess> {

    /**
     * Negative means object1 comes first. Fields are compared in priority order, and each later
     * field only breaks ties left by the earlier ones.
     */
    public int compareProcess(AppProcess object1, AppProcess object2) {
        // foreground always first.
        if (object1.foreground != object2.foreground) {
            return object1.foreground ? -1 : 1;
        }

        // cached always less important.
        if (object1.cached != object2.cached) {
            return object1.cached ? 1 : -1;
        }

        // Most recently used first.
        if (object1.lastUsed != object2.lastUsed) {
            return object1.lastUsed > object2.lastUsed ? -1 : 1;
        }

        // All else is equal...
        return 0;
    }

    @Override
    public int compare(AppProcess object1, AppProcess object2) {
        return compareProcess(object1, object2);
    }
}
