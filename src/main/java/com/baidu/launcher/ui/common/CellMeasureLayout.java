/*
 * Gives PagedViewCellLayout a package-private constructor that takes only a Context, and adds no
 * behaviour of its own.
 */
package com.baidu.launcher.ui.common;

import android.content.Context;

/**
 * The app picker's page: a PagedViewCellLayout, also used unattached to work out how many cells
 * fit and how wide the content is.
 */
class CellMeasureLayout extends PagedViewCellLayout {
    CellMeasureLayout(Context context) {
        super(context);
    }
}
