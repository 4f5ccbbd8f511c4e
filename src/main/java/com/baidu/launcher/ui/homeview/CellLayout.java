package com.baidu.launcher.ui.homeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.view.ViewGroup;

public class CellLayout extends ViewGroup {
    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

/**
 * LayoutParams for CellLayout.
 */
public static class LayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Horizontal location of the item in the grid.
     */
    @ViewDebug.ExportedProperty
    public int cellX;

    /**
     * Vertical location of the item in the grid.
     */
    @ViewDebug.ExportedProperty
    public int cellY;

    /**
     * Temporary horizontal location of the item in the grid.
     */
    public int tempCellX;

    /**
     * Temporary vertical location of the item in the grid.
     */
    public int tempCellY;

    /**
     * Indicates that the temporary coordinates should be used to layout the items.
     */
    public boolean useTempPosition;

    /**
     * Whether setup computes the size and position of the item.
     */
    public boolean canLayout = true;

    public boolean isVisible = true;

    /**
     * Number of cells spanned horizontally by the item.
     */
    @ViewDebug.ExportedProperty
    public int cellHSpan;

    /**
     * Number of cells spanned vertically by the item.
     */
    @ViewDebug.ExportedProperty
    public int cellVSpan;

    /**
     * Is this item currently being dragged.
     */
    public boolean isDragging;

    /**
     * X coordinate of the view in the layout.
     */
    @ViewDebug.ExportedProperty
    int x;

    /**
     * Y coordinate of the view in the layout.
     */
    @ViewDebug.ExportedProperty
    int y;

    boolean isDragged;
    boolean hasConflict;

    public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
        super(MATCH_PARENT, MATCH_PARENT);
        this.cellX = cellX;
        this.cellY = cellY;
        this.cellHSpan = cellHSpan;
        this.cellVSpan = cellVSpan;
    }

    public LayoutParams(Context c, AttributeSet attrs) {
        // Items inflated from XML, or copied from generic params, default to a 1x1 span.
        super(c, attrs);
        cellHSpan = 1;
        cellVSpan = 1;
    }

    public LayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        cellHSpan = 1;
        cellVSpan = 1;
    }

    /**
     * Does nothing when canLayout is false. For example, with a 2x1 span, cell 80x100, gaps 10,
     * padding 5, cellX 1 and no margins, width = 2*80+10 = 170, height = 100, x = 1*(80+10)+5 =
     * 95.
     */
    public void setup(int cellWidth, int cellHeight, int widthGap, int heightGap, int hStartPadding,
            int vStartPadding) {
        if (canLayout) {
            final int myCellHSpan = cellHSpan;
            final int myCellVSpan = cellVSpan;
            // While useTempPosition is true, the temporary cell is used in place of cellX and
            // cellY.
            int myCellX = useTempPosition ? tempCellX : cellX;
            int myCellY = useTempPosition ? tempCellY : cellY;

            width = myCellHSpan * cellWidth + ((myCellHSpan - 1) * widthGap) - leftMargin
                    - rightMargin;
            height = myCellVSpan * cellHeight + ((myCellVSpan - 1) * heightGap) - topMargin
                    - bottomMargin;
            x = myCellX * (cellWidth + widthGap) + hStartPadding + leftMargin;
            y = myCellY * (cellHeight + heightGap) + vStartPadding + topMargin;
        }
    }

}
}
