package com.baidu.launcher.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.launcher.R;

/**
 * One page of a paged grid: cellCountX by cellCountY cells of a fixed size (from the resources),
 * the space left over going into the gaps unless the gaps are set. Each child sits on the cell its
 * LayoutParams name.
 */
public class PagedViewCellLayout extends ViewGroup {
    private int cellCountX = 4;
    private int cellCountY = 4;
    private final int cellWidth;
    private final int cellHeight;
    private int originalWidthGap = -1;
    private int originalHeightGap = -1;
    private int widthGap;
    private int heightGap;
    /** Horizontal shift of the page drawn by its pager, e.g. while overscrolled. */
    public float translationOffsetX;

    public PagedViewCellLayout(Context context) {
        this(context, null);
    }

    public PagedViewCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = context.getResources();
        cellWidth = getCellWidth(res);
        cellHeight = getCellHeight(res);
        setAlwaysDrawnWithCacheEnabled(false);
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

    /**
     * Adds the child on its cell with the given id; refuses a cell outside the grid.
     */
    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params) {
        if (params.cellX >= 0 && params.cellX <= cellCountX - 1 && params.cellY >= 0
                && params.cellY <= cellCountY - 1) {
            if (params.cellHSpan < 0) {
                params.cellHSpan = cellCountX;
            }
            if (params.cellVSpan < 0) {
                params.cellVSpan = cellCountY;
            }
            child.setId(childId);
            addView(child, index, params);
            return true;
        }
        return false;
    }

    public void removeAllViewsOnPage() {
        removeAllViews();
    }

    /** Lays the page out again after its items changed. */
    public void refreshLayout() {
        requestLayout();
        invalidate();
    }

    /**
     * How many cells fit into width by height (at least 1 each way), capped by the maxima.
     */
    public void calculateCellCount(int width, int height, int maxCellCountX, int maxCellCountY) {
        int gapX = Math.max(0, widthGap);
        int gapY = Math.max(0, heightGap);
        int availWidth = width - getPaddingLeft() - getPaddingRight();
        int availHeight = height - getPaddingTop() - getPaddingBottom();
        cellCountX = Math.min(maxCellCountX, Math.max(1, (availWidth + gapX) / (cellWidth + gapX)));
        cellCountY = Math.min(maxCellCountY, Math.max(1, (availHeight + gapY) / (cellHeight + gapY)));
        requestLayout();
    }

    /** Width of the grid with its paddings. */
    public int getContentWidth() {
        return getPaddingLeft() + getPaddingRight() + cellCountX * cellWidth
                + Math.max(0, cellCountX - 1) * Math.max(0, widthGap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (originalWidthGap < 0 || originalHeightGap < 0) {
            int hSpace = widthSize - getPaddingLeft() - getPaddingRight();
            int vSpace = heightSize - getPaddingTop() - getPaddingBottom();
            widthGap = cellCountX > 1 ? Math.max(0, (hSpace - cellCountX * cellWidth) / (cellCountX - 1)) : 0;
            heightGap = cellCountY > 1 ? Math.max(0, (vSpace - cellCountY * cellHeight) / (cellCountY - 1)) : 0;
        } else {
            widthGap = originalWidthGap;
            heightGap = originalHeightGap;
        }

        int newWidth = widthSize;
        int newHeight = heightSize;
        if (widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.UNSPECIFIED) {
            newWidth = Math.max(getSuggestedMinimumWidth(), getContentWidth());
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                newWidth = Math.min(newWidth, widthSize);
            }
        }
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            newHeight = getPaddingTop() + getPaddingBottom() + cellCountY * cellHeight
                    + Math.max(0, cellCountY - 1) * heightGap;
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                newHeight = Math.min(newHeight, heightSize);
            }
        }

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = lp.cellHSpan * cellWidth + (lp.cellHSpan - 1) * widthGap;
            int h = lp.cellVSpan * cellHeight + (lp.cellVSpan - 1) * heightGap;
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(newWidth, newHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The grid is centred in the page's width.
        int offsetX = Math.max(0, (r - l - getContentWidth()) / 2);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.x = offsetX + getPaddingLeft() + lp.cellX * (cellWidth + widthGap);
                lp.y = getPaddingTop() + lp.cellY * (cellHeight + heightGap);
                child.layout(lp.x, lp.y, lp.x + child.getMeasuredWidth(), lp.y + child.getMeasuredHeight());
            }
        }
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
        return new LayoutParams(0, 0, 1, 1);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan = 1;
        public int cellVSpan = 1;
        /** Position of the item on its page. */
        public int index;
        public int x;
        public int y;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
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
