/*
 * Lays out one page of a paged grid with cells of a fixed size. Cell width and height come from
 * resources once, in the constructor. The cell counts come from setCellCount or
 * calculateCellCount, and onMeasure works out the gaps. Every item lives in the single
 * ChildrenLayout added in the constructor, which is measured and laid out to fill this view. The
 * position helpers read the gaps from the last measure, so their results only hold after a measure
 * pass. The grid is centred horizontally, but vertically it starts at the top padding.
 */
package com.baidu.launcher.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.launcher.R;

/**
 * One page of a paged grid: cellCountX by cellCountY cells of a fixed size (from the resources),
 * the space left over going into the gaps unless the gaps are set. The items sit in one
 * ChildrenLayout filling the page, each on the cell its LayoutParams name.
 */
public class PagedViewCellLayout extends ViewGroup implements PageLayout, PagedCellContainer {
    private int cellCountX = 4;
    private int cellCountY = 4;
    private final int cellWidth;
    private final int cellHeight;
    /**
     * -1 means both gaps are worked out in onMeasure; setGap replaces this, and a negative value
     * passed there keeps the same behaviour.
     */
    private int originalWidthGap = -1;
    private int originalHeightGap = -1;
    /**
     * Gaps actually used for placement. onMeasure or setGap writes them, so they hold 0 until the
     * page has been measured or the gaps set.
     */
    private int widthGap;
    private int heightGap;
    /** Horizontal shift of the page drawn by its pager, e.g. while overscrolled. */
    public float translationOffsetX;
    /**
     * Sole direct child of this view; items are added to it, never to this view itself.
     */
    private final ChildrenLayout children;

    public PagedViewCellLayout(Context context) {
        this(context, null);
    }

    public PagedViewCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = context.getResources();
        // These hooks run from the constructor, so an override cannot rely on its own subclass's
        // fields being initialised yet.
        cellWidth = getCellWidth(res);
        cellHeight = getCellHeight(res);
        setAlwaysDrawnWithCacheEnabled(false);
        children = new ChildrenLayout(context);
        addView(children);
    }

    protected int getCellWidth(Resources res) {
        return res.getDimensionPixelSize(R.dimen.apps_customize_cell_width);
    }

    protected int getCellHeight(Resources res) {
        return res.getDimensionPixelSize(R.dimen.apps_customize_cell_height);
    }

    public void setCellCount(int xCount, int yCount) {
        cellCountX = xCount;
        cellCountY = yCount;
        requestLayout();
    }

    public int getCellCountX() {
        return cellCountX;
    }

    public int getCellCountY() {
        return cellCountY;
    }

    /** Fixed gaps; a negative gap is worked out from the space left over. */
    public void setGap(int widthGap, int heightGap) {
        originalWidthGap = this.widthGap = widthGap;
        originalHeightGap = this.heightGap = heightGap;
    }

    /** The gaps between cells as {width, height}. */
    public int[] getGap() {
        return new int[] { widthGap, heightGap };
    }

    public ChildrenLayout getChildrenLayout() {
        return children;
    }

    public int getPageChildCount() {
        return children.getChildCount();
    }

    public View getChildOnPageAt(int index) {
        return children.getChildAt(index);
    }

    /** Left and top of the cell at the position, counted row by row, among the items. */
    public int[] getCellPosition(int index) {
        // Row by row: with 4 columns, index 5 gives column 1, row 1.
        return new int[] { cellLeft(index % cellCountX), cellTop(index / cellCountX) };
    }

    int cellLeft(int cellX) {
        // The grid is centred in the page's width.
        int offsetX = Math.max(0, (getMeasuredWidth() - getContentWidth()) / 2);
        return offsetX + getPaddingLeft() + cellX * (cellWidth + widthGap);
    }

    int cellTop(int cellY) {
        return getPaddingTop() + cellY * (cellHeight + heightGap);
    }

    int spanWidth(int span) {
        // span cells plus the span - 1 gaps between them: 2 cells of 80 with a gap of 16 give 176.
        return span * cellWidth + (span - 1) * widthGap;
    }

    int spanHeight(int span) {
        return span * cellHeight + (span - 1) * heightGap;
    }

    /**
     * Adds the child on its cell with the given id; refuses a cell outside the grid.
     */
    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params) {
        // Only the top-left cell is checked against the grid's counts.
        if (params.cellX >= 0 && params.cellX <= cellCountX - 1 && params.cellY >= 0
                && params.cellY <= cellCountY - 1) {
            // A negative span stands for the whole grid in that direction.
            if (params.cellHSpan < 0) {
                params.cellHSpan = cellCountX;
            }
            if (params.cellVSpan < 0) {
                params.cellVSpan = cellCountY;
            }
            // The id is set before the add, and the item goes in at position index among the
            // page's items.
            child.setId(childId);
            children.addView(child, index, params);
            return true;
        }
        return false;
    }

    /** Draws the items through a hardware layer, as while the page is animated. */
    public void createHardwareLayers() {
        children.setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public void removeAllViewsOnPage() {
        children.removeAllViews();
    }

    public void clearCells() {
        removeAllViewsOnPage();
    }

    /** Lays the page out again after its items changed. */
    public void refreshLayout() {
        // Both levels are asked to lay out again, because the items sit in the ChildrenLayout
        // while this view's size depends on the counts and gaps.
        children.requestLayout();
        requestLayout();
        invalidate();
    }

    /**
     * How many cells fit into width by height (at least 1 each way), capped by the maxima.
     */
    public void calculateCellCount(int width, int height, int maxCellCountX, int maxCellCountY) {
        // A negative gap (one worked out later by onMeasure) counts as 0 here, so the count rests
        // on the cells alone.
        int gapX = Math.max(0, widthGap);
        int gapY = Math.max(0, heightGap);
        int availWidth = width - getPaddingLeft() - getPaddingRight();
        int availHeight = height - getPaddingTop() - getPaddingBottom();
        // n cells need n*cell + (n-1)*gap of space, so (avail + gap)/(cell + gap) is the largest n
        // that fits. Example: avail 400, cell 80, gap 16 gives 416/96 = 4; 4 cells take 368, while
        // 5 would take 464.
        cellCountX = Math.min(maxCellCountX, Math.max(1, (availWidth + gapX) / (cellWidth + gapX)));
        cellCountY = Math.min(maxCellCountY, Math.max(1, (availHeight + gapY) / (cellHeight + gapY)));
        requestLayout();
    }

    /** Width of the grid with its paddings. */
    public int getContentWidth() {
        // Negative gaps and a single column add nothing to the width.
        return getPaddingLeft() + getPaddingRight() + cellCountX * cellWidth
                + Math.max(0, cellCountX - 1) * Math.max(0, widthGap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // If either stored gap is negative, both gaps are recomputed from the spec size, whatever
        // the spec mode.
        if (originalWidthGap < 0 || originalHeightGap < 0) {
            int hSpace = widthSize - getPaddingLeft() - getPaddingRight();
            int vSpace = heightSize - getPaddingTop() - getPaddingBottom();
            // Spare space is shared among the gaps between cells. Example: width 400, no padding,
            // 4 cells of 80 give (400 - 320)/3 = 26. Too little space gives 0, and so does a
            // single column.
            widthGap = cellCountX > 1 ? Math.max(0, (hSpace - cellCountX * cellWidth) / (cellCountX - 1)) : 0;
            heightGap = cellCountY > 1 ? Math.max(0, (vSpace - cellCountY * cellHeight) / (cellCountY - 1)) : 0;
        } else {
            widthGap = originalWidthGap;
            heightGap = originalHeightGap;
        }

        int newWidth = widthSize;
        int newHeight = heightSize;
        // EXACTLY keeps the given size. AT_MOST and UNSPECIFIED wrap the grid, with AT_MOST capped
        // at its limit.
        if (widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.UNSPECIFIED) {
            newWidth = Math.max(getSuggestedMinimumWidth(), getContentWidth());
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                newWidth = Math.min(newWidth, widthSize);
            }
        }
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            // Rows and gaps with the vertical paddings, measured the same way as getContentWidth
            // measures the width.
            newHeight = getPaddingTop() + getPaddingBottom() + cellCountY * cellHeight
                    + Math.max(0, cellCountY - 1) * heightGap;
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                newHeight = Math.min(newHeight, heightSize);
            }
        }

        setMeasuredDimension(newWidth, newHeight);
        // The ChildrenLayout always gets exactly this page's measured size; onLayout then places
        // it at 0, 0 so that it fills the page.
        children.measure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        children.layout(0, 0, r - l, b - t);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Cell 0, 0 with a 1 by 1 span.
        return new LayoutParams(0, 0, 1, 1);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        /**
         * Spans default to 1; addViewToCellLayout widens a negative span to the full grid.
         */
        public int cellHSpan = 1;
        public int cellVSpan = 1;
        /** Position of the item on its page. */
        public int index;
        public int x;
        public int y;
        /** While isShifting, the item moves from oldX, oldY to targetX, targetY, shift cells on. */
        public int oldX;
        public int oldY;
        public int targetX;
        public int targetY;
        public int shift;
        public boolean isShifting;

        public LayoutParams() {
            this(0, 0, 1, 1);
        }

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            // Width and height are MATCH_PARENT; the cell fields, not the size, carry the item's
            // place in the grid.
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan, int index) {
            this(cellX, cellY, cellHSpan, cellVSpan);
            this.index = index;
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
