/*
 * Keeps the largest before and after extents seen across a row or column. reset restores the
 * starting values so the object can be reused.
 */
package com.baidu.launcher.ui.common;

/**
 * Space gathered before and after the alignment line of the views in one row or column.
 */
class AlignmentFactory {
    int before;
    int after;

    AlignmentFactory() {
        reset();
    }

    void reset() {
        // Starts at the lowest int, so the first include always takes its values.
        before = Integer.MIN_VALUE;
        after = Integer.MIN_VALUE;
    }

    void include(int before, int after) {
        this.before = Math.max(this.before, before);
        this.after = Math.max(this.after, after);
    }

    int size() {
        return before + after;
    }
}
