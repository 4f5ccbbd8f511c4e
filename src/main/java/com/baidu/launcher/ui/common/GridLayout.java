/*
 * Adds only the two usual constructors to android.widget.GridLayout, so layouts in this package,
 * PagedGridLayout among them, extend one local type.
 */
package com.baidu.launcher.ui.common;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The launcher's grid: the platform GridLayout (rows and columns of specs, with alignments).
 */
public class GridLayout extends android.widget.GridLayout {

    public GridLayout(Context context) {
        super(context);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
