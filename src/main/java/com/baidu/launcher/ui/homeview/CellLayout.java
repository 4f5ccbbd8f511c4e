/*
 * Lays out one workspace page as a fixed grid of countX by countY cells. onMeasure works out the
 * cell size and gaps, and each child's LayoutParams.setup turns its cell and span, or a temporary
 * cell, into a pixel rect. The queries that search for free space refill the occupied grid from
 * the children first. The drag code calls markDragged, drawDragOutline, placeDroppedView or
 * restoreDraggedView in turn. The drag outline sits in a ring of four slots, each with its own
 * alpha and fade animator, and onDraw paints every slot whose alpha is above 0.
 */
package com.baidu.launcher.ui.homeview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;

import com.baidu.launcher.R;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.ui.animation.FloatAnimator;
import com.baidu.launcher.ui.animation.ValueReference;

import java.util.HashMap;

/**
 * One page of the workspace: a grid of countX by countY cells. Each child sits on the cells its
 * LayoutParams name; a cell is occupied while a child covers it. While an item is dragged over
 * the page, the outline of the cells it would land on is drawn and fades between positions.
 */
public class CellLayout extends ViewGroup {
    private int cellWidth;
    private int cellHeight;
    /**
     * The sizes from the attributes are kept so that every measure starts again from them rather
     * than from the last computed size.
     */
    private final int configuredCellWidth;
    private final int configuredCellHeight;
    private int widthGap;
    private int heightGap;
    private final int countX;
    private final int countY;
    /**
     * Indexed [x][y]. It is only current right after findOccupiedCells, which the searches call
     * first; prepareResize fills it for the mark and expandability calls.
     */
    private boolean[][] occupied;

    /**
     * Scratch point shared by cellToPoint's callers in this class; it is overwritten on every
     * call.
     */
    final int[] tempXY = new int[2];
    final HashMap<View, Object> activeAnimations = new HashMap<View, Object>();
    final HashMap<LayoutParams, FloatAnimator> paramsAnimators = new HashMap<LayoutParams, FloatAnimator>();
    /**
     * 12 dp in pixels: at density 2 it is 24 px.
     */
    float shiftDistance;
    boolean layoutPending;
    boolean isDragOverlapping;

    /** Drag outlines: one shows at a time, the others fade out. */
    final Rect[] outlineRects = new Rect[4];
    final float[] outlineAlphas = new float[4];
    private final FloatAnimator[] outlineAnims = new FloatAnimator[4];
    /**
     * Slot holding the current outline. Each new cell moves it to the next slot, so up to three
     * earlier outlines can still be fading out.
     */
    private int outlineIndex;
    private Bitmap dragOutline;
    private boolean outlineShown = true;
    private final Paint outlinePaint = new Paint();
    /**
     * Cell of the current outline; -1, -1 means none. getHoverTarget reads it too, and beginDrag
     * can set it directly.
     */
    private final int[] lastOutlineCell = { -1, -1 };

    private View ghostView;
    private boolean locked;
    private float overscrollProgress;
    private boolean overscrollTransformsDirty;
    private final Rect tmpRect = new Rect();
    /**
     * One CellInfo is reused for every touch down, so the tag always holds the same object,
     * refilled each time.
     */
    private final CellInfo cellInfo = new CellInfo();

    public CellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CellLayout, defStyle, 0);
        cellWidth = a.getDimensionPixelSize(R.styleable.CellLayout_cellWidth, 0);
        cellHeight = a.getDimensionPixelSize(R.styleable.CellLayout_cellHeight, 0);
        configuredCellWidth = cellWidth;
        configuredCellHeight = cellHeight;
        // Both counts default to 4. The grid is sized from them once, and they never change
        // afterwards.
        countX = a.getInt(R.styleable.CellLayout_shortAxisCells, 4);
        countY = a.getInt(R.styleable.CellLayout_longAxisCells, 4);
        // The short axis gives the left and right padding, and the long axis the top and bottom.
        setPadding(a.getDimensionPixelSize(R.styleable.CellLayout_shortAxisStartPadding, 0),
                a.getDimensionPixelSize(R.styleable.CellLayout_longAxisStartPadding, 0),
                a.getDimensionPixelSize(R.styleable.CellLayout_shortAxisEndPadding, 0),
                a.getDimensionPixelSize(R.styleable.CellLayout_longAxisEndPadding, 0));
        a.recycle();
        occupied = new boolean[countX][countY];
        shiftDistance = 12 * context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < outlineRects.length; i++) {
            // A negative left edge marks a slot as empty, and onDraw skips it.
            outlineRects[i] = new Rect(-1, -1, -1, -1);
        }
        // ViewGroups skip onDraw by default; the outline is drawn there, so drawing has to be
        // turned on.
        setWillNotDraw(false);
    }

    /**
     * Cells needed for a widget of the given minimum size, at least 1 each way.
     */
    public static int[] getSpanForSize(Resources res, int width, int height) {
        int cw = res.getDimensionPixelSize(R.dimen.workspace_cell_width);
        int ch = res.getDimensionPixelSize(R.dimen.workspace_cell_height);
        // Rounds up: a width of 150 with cells of 80 gives (150 + 79)/80 = 2. A size of 0 still
        // gives 1.
        int spanX = (width + cw - 1) / cw;
        int spanY = (height + ch - 1) / ch;
        return new int[] { Math.max(1, spanX), Math.max(1, spanY) };
    }

    public int getCountX() {
        return countX;
    }

    public int getCountY() {
        return countY;
    }

    public int getCellWidth() {
        return cellWidth;
    }

    public int getCellHeight() {
        return cellHeight;
    }

    public int getWidthGap() {
        return widthGap;
    }

    public int getHeightGap() {
        return heightGap;
    }

    public int getTopPadding() {
        return getPaddingTop();
    }

    public int getBottomPadding() {
        return getPaddingBottom();
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int hSpace = width - getPaddingLeft() - getPaddingRight();
        int vSpace = height - getPaddingTop() - getPaddingBottom();
        // Without a cell size from the layout the cells share the space evenly with no gaps;
        // with one, what is left over goes into the gaps between cells.
        cellWidth = configuredCellWidth;
        cellHeight = configuredCellHeight;
        // A configured size that is missing or too big falls back to an equal share. Example:
        // hSpace 400 and 4 columns give 100 with a gap of 0; a configured 80 stays 80 with a gap
        // of (400 - 320)/3 = 26.
        if (cellWidth <= 0 || cellWidth * countX > hSpace) {
            cellWidth = Math.max(0, hSpace / countX);
        }
        if (cellHeight <= 0 || cellHeight * countY > vSpace) {
            cellHeight = Math.max(0, vSpace / countY);
        }
        widthGap = countX > 1 ? (hSpace - cellWidth * countX) / (countX - 1) : 0;
        heightGap = countY > 1 ? (vSpace - cellHeight * countY) / (countY - 1) : 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Each child's pixel rect is recomputed on every measure, from its cell or its
            // temporary cell.
            lp.setup(cellWidth, cellHeight, widthGap, heightGap, getPaddingLeft(), getPaddingTop());
            // A negative width or height, possible when the margins exceed the area, is measured
            // as 0.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, lp.width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, lp.height), MeasureSpec.EXACTLY));
        }
        // The spec sizes are taken as given, whatever the mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // Uses the x, y, width and height that setup wrote during onMeasure, so a child is
                // placed right only after it has been measured.
                child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!outlineShown) {
            return;
        }
        for (int i = 0; i < outlineRects.length; i++) {
            float alpha = outlineAlphas[i];
            if (alpha > 0 && outlineRects[i].left >= 0) {
                // Alpha 0..1 is rounded to 0..255: 0.5 gives 128.
                outlinePaint.setAlpha((int) (alpha * 255 + 0.5f));
                if (dragOutline != null) {
                    // The bitmap goes at the slot's top-left corner; drawDragOutline has already
                    // centred the rect on the area.
                    canvas.drawBitmap(dragOutline, outlineRects[i].left, outlineRects[i].top, outlinePaint);
                } else {
                    outlinePaint.setStyle(Paint.Style.STROKE);
                    canvas.drawRect(outlineRects[i], outlinePaint);
                }
            }
        }
    }

    /**
     * Marks the cells taken by every child but ignore.
     */
    private void findOccupiedCells(View ignore) {
        // All cells are cleared first, so a removed child leaves no trace.
        boolean[][] cells = occupied;
        for (int x = 0; x < countX; x++) {
            for (int y = 0; y < countY; y++) {
                cells[x][y] = false;
            }
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == ignore) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Spans are clipped to the grid, and negative cells are skipped rather than failing.
            for (int x = lp.cellX; x < lp.cellX + lp.cellHSpan && x < countX; x++) {
                for (int y = lp.cellY; y < lp.cellY + lp.cellVSpan && y < countY; y++) {
                    if (x >= 0 && y >= 0) {
                        cells[x][y] = true;
                    }
                }
            }
        }
    }

    private boolean isAreaVacant(int cellX, int cellY, int spanX, int spanY) {
        // Areas reaching outside the grid are never vacant. Inside, the answer is only as fresh as
        // the last fill of occupied.
        if (cellX < 0 || cellY < 0 || cellX + spanX > countX || cellY + spanY > countY) {
            return false;
        }
        for (int x = cellX; x < cellX + spanX; x++) {
            for (int y = cellY; y < cellY + spanY; y++) {
                if (occupied[x][y]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * First free area of spanX by spanY cells, row by row from the top left. Writes its cell into
     * vacant and returns true; returns false when the page has no such area.
     */
    public boolean findVacantCell(int[] vacant, int spanX, int spanY) {
        // Example: on a 4 by 4 page with only cell 0, 0 taken, a 1 by 1 search returns 1, 0. On
        // false, vacant is left unchanged.
        findOccupiedCells(null);
        for (int y = 0; y + spanY <= countY; y++) {
            for (int x = 0; x + spanX <= countX; x++) {
                if (isAreaVacant(x, y, spanX, spanY)) {
                    vacant[0] = x;
                    vacant[1] = y;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The area of spanX by spanY cells, inside the grid, whose top-left cell lies nearest the
     * pixel, occupied or not.
     */
    public int[] findVacantCell(int pixelX, int pixelY, int spanX, int spanY, int[] result) {
        // vacantOnly is false, so occupied cells are neither refreshed nor avoided.
        return findNearestArea(pixelX, pixelY, spanX, spanY, false, null, result);
    }

    private int[] findNearestArea(int pixelX, int pixelY, int spanX, int spanY, boolean vacantOnly,
            View ignore, int[] result) {
        if (result == null) {
            result = new int[2];
        }
        if (vacantOnly) {
            findOccupiedCells(ignore);
        }
        // The pixel is the centre of the area, so the search starts from its top-left corner.
        pixelX -= (cellWidth + widthGap) * (spanX - 1) / 2f;
        pixelY -= (cellHeight + heightGap) * (spanY - 1) / 2f;
        // The result stays -1, -1 when no area qualifies, for example when the span is bigger than
        // the grid.
        double best = Double.MAX_VALUE;
        result[0] = -1;
        result[1] = -1;
        for (int y = 0; y + spanY <= countY; y++) {
            for (int x = 0; x + spanX <= countX; x++) {
                if (vacantOnly && !isAreaVacant(x, y, spanX, spanY)) {
                    continue;
                }
                // The distance is measured to the centre of the area's top-left cell.
                cellToPoint(x, y, 1, 1, tempXY);
                double d = Math.hypot(tempXY[0] - pixelX, tempXY[1] - pixelY);
                // A strict comparison keeps the first of equally near cells, in row-by-row order.
                if (d < best) {
                    best = d;
                    result[0] = x;
                    result[1] = y;
                }
            }
        }
        return result;
    }

    /**
     * Where a dragged item of spanX by spanY lands when dropped at the pixel: the free area
     * nearest to it, the dragged view's own cells counting as free. Writes -1, -1 when the page
     * has no room. mode tells drag-over (0), drop of an item from this page (1), drop from
     * elsewhere (2) and the check before a drop (3) apart; all find the same cell.
     */
    public int[] findCell(int pixelX, int pixelY, int minSpanX, int minSpanY, int spanX, int spanY,
            View dragView, int[] result, int[] resultSpan, int mode) {
        result = findNearestArea(pixelX, pixelY, spanX, spanY, true, dragView, result);
        if (resultSpan != null) {
            // The span is passed back unchanged, or -1, -1 together with the -1 cell when nothing
            // fits.
            resultSpan[0] = result[0] >= 0 ? spanX : -1;
            resultSpan[1] = result[0] >= 0 ? spanY : -1;
        }
        return result;
    }

    /**
     * Whether the spanX by spanY area at cell is taken by any child other than ignore.
     */
    public boolean hasOverlap(int pixelX, int pixelY, int spanX, int spanY, View ignore, int[] cell) {
        // A missing or negative cell reports no overlap, without touching occupied.
        if (cell == null || cell[0] < 0 || cell[1] < 0) {
            return false;
        }
        findOccupiedCells(ignore);
        // The area is clipped to the grid, so the part outside is not checked.
        for (int x = cell[0]; x < cell[0] + spanX && x < countX; x++) {
            for (int y = cell[1]; y < cell[1] + spanY && y < countY; y++) {
                if (occupied[x][y]) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Distance from the pixel to the centre of the cell.
     */
    public float getDistanceToCell(float pixelX, float pixelY, int[] cell) {
        cellToPoint(cell[0], cell[1], 1, 1, tempXY);
        return (float) Math.hypot(pixelX - tempXY[0], pixelY - tempXY[1]);
    }

    /**
     * The child covering the cell, or null.
     */
    public View getViewAt(int cellX, int cellY) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // The first child in child order whose cells cover the point wins. Its visibility and
            // drag state are not looked at.
            if (cellX >= lp.cellX && cellX < lp.cellX + lp.cellHSpan
                    && cellY >= lp.cellY && cellY < lp.cellY + lp.cellVSpan) {
                return child;
            }
        }
        return null;
    }

    /**
     * Centre, in this layout's pixels, of the spanX by spanY area at the cell.
     */
    public void cellToPoint(int cellX, int cellY, int spanX, int spanY, int[] result) {
        cellToRect(cellX, cellY, spanX, spanY, tmpRect);
        result[0] = tmpRect.centerX();
        result[1] = tmpRect.centerY();
    }

    public void cellToRect(int cellX, int cellY, int spanX, int spanY, Rect result) {
        // Example: cellX 1, spanX 2, cells of 80, gaps of 10 and padding 5 give left 95 and right
        // 95 + 170 = 265.
        int left = getPaddingLeft() + cellX * (cellWidth + widthGap);
        int top = getPaddingTop() + cellY * (cellHeight + heightGap);
        result.set(left, top, left + spanX * cellWidth + (spanX - 1) * widthGap,
                top + spanY * cellHeight + (spanY - 1) * heightGap);
    }

    /**
     * On touch down the layout's tag becomes a CellInfo of what lies under the finger: the item
     * view with its cells, or the empty cell (view null), for the long press that follows.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The scroll is added so x and y are in the same coordinates as the children's hit
            // rects.
            int x = (int) ev.getX() + getScrollX();
            int y = (int) ev.getY() + getScrollY();
            CellInfo info = cellInfo;
            info.view = null;
            // Children are checked from last to first, so the one drawn on top wins where children
            // overlap.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    child.getHitRect(tmpRect);
                    if (tmpRect.contains(x, y)) {
                        LayoutParams lp = (LayoutParams) child.getLayoutParams();
                        info.view = child;
                        info.cellX = lp.cellX;
                        info.cellY = lp.cellY;
                        info.spanX = lp.cellHSpan;
                        info.spanY = lp.cellVSpan;
                        break;
                    }
                }
            }
            if (info.view == null) {
                // Example: x 200, padding 5 and cell plus gap of 90 give cell 195/90 = 2. The max
                // guards against cells of size 0 before the first measure.
                int cellX = (x - getPaddingLeft()) / Math.max(1, cellWidth + widthGap);
                int cellY = (y - getPaddingTop()) / Math.max(1, cellHeight + heightGap);
                // A touch in the padding or past the last cell is clamped to the nearest edge
                // cell.
                info.cellX = Math.max(0, Math.min(cellX, countX - 1));
                info.cellY = Math.max(0, Math.min(cellY, countY - 1));
                info.spanX = 1;
                info.spanY = 1;
            }
            setTag(info);
        }
        // Never intercepts; touches still reach the children.
        return false;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void setChildrenDrawingCacheEnabled(boolean enabled) {
        super.setChildrenDrawingCacheEnabled(enabled);
    }

    @Override
    public void setChildrenDrawnWithCacheEnabled(boolean enabled) {
        super.setChildrenDrawnWithCacheEnabled(enabled);
    }

    /**
     * Whether the item, dropped now, goes into the icon it hovers on (the cell beginDrag marked):
     * an app or shortcut onto a shortcut or a folder. The workspace then puts it there.
     */
    public boolean acceptsDrop(Object dragInfo) {
        View child = getHoverTarget();
        if (child == null || !(dragInfo instanceof ItemInfo)) {
            return false;
        }
        int type = ((ItemInfo) dragInfo).itemType;
        Object tag = child.getTag();
        // 0 and 1 are shortcuts, 2 a folder, 10 an app of the app list
        int onto = tag instanceof ItemInfo ? ((ItemInfo) tag).itemType : -1;
        return (type == 10 || type == 0 || type == 1) && (onto == 0 || onto == 1 || onto == 2);
    }

    /**
     * The icon at the cell beginDrag marked, unless it is the one being dragged.
     */
    public View getHoverTarget() {
        View child = lastOutlineCell[0] < 0 ? null : getViewAt(lastOutlineCell[0], lastOutlineCell[1]);
        // The item being dragged never counts as a target for itself.
        return child == null || ((LayoutParams) child.getLayoutParams()).isDragging ? null : child;
    }

    /**
     * The view leaves its cell to be dragged: it is hidden and its cells count as free until it
     * is dropped or restored.
     */
    public void markDragged(View view) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.isDragging = true;
        // INVISIBLE rather than GONE, so onLayout still places the view and its LayoutParams are
        // kept.
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * The dragged view takes the cells its LayoutParams now name and shows again.
     */
    public void placeDroppedView(View dragView, ViewGroup dragLayer, View view, int[] cell,
            int statusBarHeight) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.isDragging = false;
        // The caller sets cellX and cellY before this; clearing the temporary flag makes the next
        // setup use them.
        lp.useTempPosition = false;
        view.setVisibility(View.VISIBLE);
        clearDragOutline();
        // The relayout runs setup again, so the view moves to its cells in pixels.
        requestLayout();
    }

    /**
     * The drop failed: the dragged view goes back to its own cells.
     */
    public void restoreDraggedView(View view, View dragView, ViewGroup dragLayer,
            int statusBarHeight) {
        // A null view changes nothing: the outline stays and no relayout happens.
        if (view == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.isDragging = false;
        view.setVisibility(View.VISIBLE);
        clearDragOutline();
        requestLayout();
    }

    /**
     * The finger lifts: the drop that follows still reads the cell the item hovers on.
     */
    public void prepareDrag() {
        outlineShown = true;
    }

    /**
     * Highlights the cell an item hovers on long enough to go into it.
     */
    public void beginDrag(int cellX, int cellY) {
        lastOutlineCell[0] = cellX;
        lastOutlineCell[1] = cellY;
    }

    public void endDrag() {
        invalidate();
    }

    public void setGhostView(View view) {
        ghostView = view;
    }

    public void setIsDragOverlapping(boolean overlapping) {
        if (isDragOverlapping != overlapping) {
            isDragOverlapping = overlapping;
            invalidate();
        }
    }

    /**
     * Shows the outline of the spanX by spanY area at the cell, fading the previous one out.
     */
    public void drawDragOutline(View v, Bitmap outline, int pixelX, int pixelY, int cellX,
            int cellY, int spanX, int spanY, boolean resize, Point dragOffset, Rect dragRegion) {
        // The same cell returns at once, so drag-over events within one cell do not restart the
        // fades.
        if (cellX == lastOutlineCell[0] && cellY == lastOutlineCell[1]) {
            return;
        }
        lastOutlineCell[0] = cellX;
        lastOutlineCell[1] = cellY;
        dragOutline = outline;
        fadeOutline(outlineIndex, 0.0f);
        // A negative cell only fades the current outline out and records -1 as the last cell.
        if (cellX < 0 || cellY < 0) {
            return;
        }
        outlineIndex = (outlineIndex + 1) % outlineRects.length;
        // The new outline goes into the next slot in the ring, not the one that is fading out.
        cellToRect(cellX, cellY, spanX, spanY, outlineRects[outlineIndex]);
        if (outline != null) {
            // The bitmap is centred on the area.
            Rect r = outlineRects[outlineIndex];
            // Example: a 170 by 100 area at 95, 5 has its centre at 180, 55, so a 150 by 90 bitmap
            // goes at 105, 10.
            int left = r.centerX() - outline.getWidth() / 2;
            int top = r.centerY() - outline.getHeight() / 2;
            r.set(left, top, left + outline.getWidth(), top + outline.getHeight());
        }
        fadeOutline(outlineIndex, 1.0f);
    }

    private void fadeOutline(int index, float to) {
        // A running fade on this slot is cancelled first, so that only one animator drives a
        // slot's alpha.
        if (outlineAnims[index] != null) {
            outlineAnims[index].cancel();
        }
        if (dragOutline == null) {
            // With no bitmap the alpha jumps straight to the target, with no animation.
            outlineAlphas[index] = to;
            invalidate();
            return;
        }
        FloatAnimator anim = FloatAnimator.ofFloat(outlineAlphas[index], to);
        // Fading in takes 900 ms and fading out 500 ms.
        anim.setDuration(to > 0 ? 900L : 500L);
        // Each frame goes to a CellValueListener that holds this layout, a reference to the bitmap
        // and the slot index.
        anim.addUpdateListener(new CellValueListener(this, new ValueReference(dragOutline), index));
        outlineAnims[index] = anim;
        anim.start();
    }

    public void showDragOutline() {
        outlineShown = true;
        invalidate();
    }

    public void hideDragOutline() {
        outlineShown = false;
        invalidate();
    }

    public void clearDragOutline() {
        fadeOutline(outlineIndex, 0.0f);
        // The last cell is forgotten, so a later outline at the same cell is not skipped.
        lastOutlineCell[0] = lastOutlineCell[1] = -1;
    }

    public void resetDragOverState() {
        clearDragOutline();
        ghostView = null;
    }

    public void releaseDragOutline() {
        // Unlike clearDragOutline, this stops every slot at once, with no fade.
        for (int i = 0; i < outlineAnims.length; i++) {
            if (outlineAnims[i] != null) {
                outlineAnims[i].cancel();
                outlineAnims[i] = null;
            }
            outlineAlphas[i] = 0.0f;
        }
        dragOutline = null;
        lastOutlineCell[0] = lastOutlineCell[1] = -1;
        invalidate();
    }

    /**
     * Drops temporary positions: every child lays out on its own cells again.
     */
    public void resetLayout() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            lp.useTempPosition = false;
            // canLayout goes back to true so that setup recomputes every child's rect on the next
            // measure.
            lp.canLayout = true;
        }
        requestLayout();
    }

    public void setOverscroll(float progress, boolean left) {
        overscrollProgress = progress;
        invalidate();
    }

    public void setOverscrollTransformsDirty(boolean dirty) {
        overscrollTransformsDirty = dirty;
    }

    /**
     * Undoes the rubber-band rotation of an overscrolled end page.
     */
    public void clearTransform() {
        if (overscrollTransformsDirty) {
            // Only acts when setOverscrollTransformsDirty(true) was called; otherwise the rotation
            // and translation stay as they are.
            setRotationY(0.0f);
            setTranslationX(0.0f);
            overscrollProgress = 0.0f;
            overscrollTransformsDirty = false;
        }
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
        // The MATCH_PARENT sizes are placeholders; setup overwrites width and height on each
        // measure while canLayout is true.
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

            // The margins shrink the item inside its cells, and x, y move inward by the start
            // margins.
            width = myCellHSpan * cellWidth + ((myCellHSpan - 1) * widthGap) - leftMargin
                    - rightMargin;
            height = myCellVSpan * cellHeight + ((myCellVSpan - 1) * heightGap) - topMargin
                    - bottomMargin;
            x = myCellX * (cellWidth + widthGap) + hStartPadding + leftMargin;
            y = myCellY * (cellHeight + heightGap) + vStartPadding + topMargin;
        }
    }

}

    /**
     * Fills the occupancy grid from the children before a widget resize starts.
     */
    public void prepareResize() {
        // The mark and expandability calls below read occupied without refilling it, so this must
        // run first.
        findOccupiedCells(null);
    }

    public void markCellsAsOccupiedForView(View view) {
        markCellsForView(view, true);
    }

    public void markCellsAsUnoccupiedForView(View view) {
        markCellsForView(view, false);
    }

    private void markCellsForView(View view, boolean value) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        // The start is clamped to 0 and the end to the grid, so a partly outside view only marks
        // its cells inside.
        for (int x = Math.max(0, lp.cellX); x < lp.cellX + lp.cellHSpan && x < countX; x++) {
            for (int y = Math.max(0, lp.cellY); y < lp.cellY + lp.cellVSpan && y < countY; y++) {
                occupied[x][y] = value;
            }
        }
    }

    /**
     * Free cells next to the view, left/top/right/bottom, into expandability[0..3]: how far each
     * edge can grow before it meets an occupied cell or the grid's border.
     */
    public void getExpandabilityForView(View view, int[] expandability) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        expandability[0] = 0;
        // Counts stop at the first column or row that is not wholly free along the view's edge.
        // Example: a view at cellX 2 with columns 0 and 1 free beside it gives 2 on the left.
        for (int x = lp.cellX - 1; x >= 0 && isAreaVacant(x, lp.cellY, 1, lp.cellVSpan); x--) {
            expandability[0]++;
        }
        expandability[1] = 0;
        for (int y = lp.cellY - 1; y >= 0 && isAreaVacant(lp.cellX, y, lp.cellHSpan, 1); y--) {
            expandability[1]++;
        }
        expandability[2] = 0;
        for (int x = lp.cellX + lp.cellHSpan; x < countX && isAreaVacant(x, lp.cellY, 1, lp.cellVSpan); x++) {
            expandability[2]++;
        }
        expandability[3] = 0;
        for (int y = lp.cellY + lp.cellVSpan; y < countY && isAreaVacant(lp.cellX, y, lp.cellHSpan, 1); y++) {
            expandability[3]++;
        }
    }
}
