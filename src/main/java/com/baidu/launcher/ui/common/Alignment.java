/*
 * Base for placing a view inside a cell. Subclasses compute an offset from the cell's start for a
 * given cell size, and each call to createAlignment returns a new AlignmentFactory for gathering
 * extents.
 */
package com.baidu.launcher.ui.common;

import android.view.View;

/**
 * Where a view sits within a cell of the given size, as an offset from the cell's start.
 */
abstract class Alignment {
    public abstract int getOffset(View view, int size);

    /** The extents a row or column gathers while views are aligned in it. */
    public AlignmentFactory createAlignment() {
        return new AlignmentFactory();
    }
}
