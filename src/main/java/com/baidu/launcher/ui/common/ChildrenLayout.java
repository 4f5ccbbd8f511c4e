/*
 * Sizes and places every child from its parent's cell geometry. onMeasure and onLayout both
 * measure a child to exactly spanWidth by spanHeight of its spans, and onLayout writes cellLeft
 * and cellTop into lp.x and lp.y before laying the child out there. The parent must be a
 * PagedViewCellLayout and every child must carry its LayoutParams, which the three LayoutParams
 * overrides ensure for views added here.
 */
package com.baidu.launcher.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The items of one PagedViewCellLayout page: each child gets the size of its cell span and sits
 * at its cell, except while it is being shifted, when x and y of its LayoutParams place it.
 */
public class ChildrenLayout extends ViewGroup {

    public ChildrenLayout(Context context) {
        super(context);
    }

    /**
     * Casts without a check, so this view only works as a direct child of a PagedViewCellLayout;
     * any other parent throws ClassCastException.
     */
    private PagedViewCellLayout getCellLayout() {
        return (PagedViewCellLayout) getParent();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PagedViewCellLayout cells = getCellLayout();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            measureCell(cells, getChildAt(i));
        }
        // Takes whatever size the specs give and ignores the children; under an UNSPECIFIED spec
        // that size may be 0.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        PagedViewCellLayout cells = getCellLayout();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // A pager binds its pages' items while it lays itself out, after the measure
                // pass: such an item is measured here (a measured one is not measured again).
                measureCell(cells, child);
                PagedViewCellLayout.LayoutParams lp = (PagedViewCellLayout.LayoutParams) child.getLayoutParams();
                // A shifting child keeps the x and y already in its LayoutParams, so an item
                // moving between cells is not snapped back; otherwise both are recomputed from
                // cellX and cellY on every layout.
                if (!lp.isShifting) {
                    lp.x = cells.cellLeft(lp.cellX);
                    lp.y = cells.cellTop(lp.cellY);
                }
                child.layout(lp.x, lp.y, lp.x + child.getMeasuredWidth(), lp.y + child.getMeasuredHeight());
            }
        }
    }

    private void measureCell(PagedViewCellLayout cells, View child) {
        PagedViewCellLayout.LayoutParams lp = (PagedViewCellLayout.LayoutParams) child.getLayoutParams();
        // EXACTLY specs force the child to the full span size whatever it asks for, so every item
        // in a span of the same size comes out the same size.
        child.measure(MeasureSpec.makeMeasureSpec(cells.spanWidth(lp.cellHSpan), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cells.spanHeight(lp.cellVSpan), MeasureSpec.EXACTLY));
    }

    /**
     * Together these give every view added here a PagedViewCellLayout.LayoutParams, so the casts
     * in measureCell and onLayout hold.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof PagedViewCellLayout.LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new PagedViewCellLayout.LayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new PagedViewCellLayout.LayoutParams();
    }
}
