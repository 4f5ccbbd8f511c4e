/*
 * Implements PagedCellContainer by passing each call straight to the matching ViewGroup method,
 * and keeps the page's grid size as counts fixed at construction. Here the counts are only stored
 * and returned; they do not set the GridLayout's rowCount or columnCount.
 */
package com.baidu.launcher.ui.common;

import android.content.Context;
import android.view.View;

/**
 * A page of a paged view laid out as a grid of cellCountX by cellCountY items (the widget pages).
 */
public class PagedGridLayout extends GridLayout implements PagedCellContainer {
    private final int cellCountX;
    private final int cellCountY;

    public PagedGridLayout(Context context, int cellCountX, int cellCountY) {
        super(context);
        this.cellCountX = cellCountX;
        this.cellCountY = cellCountY;
    }

    public int getCellCountX() {
        return cellCountX;
    }

    public int getCellCountY() {
        return cellCountY;
    }

    /** Lays the page out again after its items changed. */
    public void refreshLayout() {
        // requestLayout alone may not redraw when the size stays the same, so invalidate follows
        // it.
        requestLayout();
        invalidate();
    }

    @Override
    public int getPageChildCount() {
        return getChildCount();
    }

    @Override
    public View getChildOnPageAt(int index) {
        return getChildAt(index);
    }

    @Override
    public void removeAllViewsOnPage() {
        removeAllViews();
    }
}
