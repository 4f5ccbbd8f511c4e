/*
 * Resize frame drawn over a home-screen widget, with a handle on each side the widget may be
 * resized along. beginResize starts a drag: it picks the active edges from the touch point and
 * snapshots the frame's size and position. Each move goes through applyDrag, which clamps the
 * drag, resizes the frame in pixels, and lets commitResize turn the drag into whole-cell changes
 * of the widget's span and position in its CellLayout. finishResize applies the last move, saves
 * the new cells, and posts updateFrame to refit the frame around the widget with a short
 * animation.
 */
package com.baidu.launcher.ui.widget.appwidget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.launcher.ui.dragdrop.DragLayer;
import com.baidu.launcher.ui.dragdrop.DragLayerParams;
import com.baidu.launcher.ui.homeview.CellLayout;
import com.baidu.launcher.ui.homeview.Workspace;

public class WidgetSizeCalculator extends FrameLayout {
    private Launcher launcher;
    private Context context;
    private WorkspaceItemInfo widgetItem;
    private CellLayout cellLayout;
    private LauncherAppWidgetHostView hostView;
    /**
     * Width in pixels of the band along each edge where a touch grabs that edge; it is twice the
     * handle size.
     */
    private int edgeThreshold;
    /**
     * Handle size in pixels, 24 dp rounded up: 36 at density 1.5 and 72 at density 3.0.
     */
    private int handleSize;
    /**
     * Frame position and measured size saved by beginResize; every drag offset is applied to these
     * values, not to the live ones.
     */
    private int frameLeft;
    private int frameTop;
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Clamped drag offset in pixels from the start of the resize, set by clampDelta.
     */
    private int deltaX;
    private int deltaY;
    /**
     * Fixed insets of 5 pixels taken off each side of the frame in updateFrame.
     */
    private int insetLeft;
    private int insetTop;
    private int insetRight;
    private int insetBottom;

    /**
     * Edges chosen by beginResize. Where both edges of one axis are set, the left or top branch
     * wins in clampDelta, applyDrag and commitResize.
     */
    private boolean resizingLeft;
    private boolean resizingRight;
    private boolean resizingTop;
    private boolean resizingBottom;

    /**
     * Cells already applied to the widget during this drag, signed in the drag's direction, so
     * commitResize reacts only to the part of the drag not yet turned into cells.
     */
    private int cellOffsetX;
    private int cellOffsetY;
    private DragLayer dragLayer;
    private Workspace workspace;

    /**
     * Smallest span in cells the widget may shrink to, width and then height.
     */
    private int minWidth;
    private int minHeight;

    /**
     * Free cells the widget can grow into on the left, top, right and bottom, filled by
     * getExpandabilityForView.
     */
    private int[] cellPadding = new int[4];

    private ImageView leftHandle;
    private ImageView rightHandle;
    private ImageView topHandle;
    private ImageView bottomHandle;

    /**
     * The provider's resize mode; it decides which handles show and which edges beginResize may
     * pick.
     */
    private int resizeMode;

    public WidgetSizeCalculator(Context context, WorkspaceItemInfo widgetItem,
            LauncherAppWidgetHostView hostView, CellLayout cellLayout,
            DragLayer dragLayer) {
        super(context);

        // The context has to be the Launcher activity; any other context fails this cast with
        // ClassCastException.
        launcher = (Launcher) context;
        this.context = context;
        this.widgetItem = widgetItem;
        this.cellLayout = cellLayout;
        this.hostView = hostView;
        this.resizeMode = hostView.getAppWidgetInfo().resizeMode;
        this.dragLayer = dragLayer;

        // The workspace is looked up through the drag layer, and its scroll offset is used in
        // updateFrame.
        workspace = (Workspace) dragLayer.findViewById(R.id.workspace);

        // Minimum span the widget can be resized to, in cells.
        int[] span = getResizeSpan(context, hostView.getAppWidgetInfo());
        // Below API 14 getResizeSpan returns null, so the widget's declared minimum size becomes
        // the floor instead.
        if (span == null) {
            span = getSpanFromInfo(context, hostView.getAppWidgetInfo());
        }
        minWidth = span[0];
        minHeight = span[1];

        // Provide backing for this frame.
        setBackgroundResource(R.drawable.widget_resize_frame_holo);
        setPadding(0, 0, 0, 0);

        leftHandle = new ImageView(context);
        leftHandle.setImageResource(R.drawable.widget_resize_handle_left);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Each handle sits 17 pixels in from its own edge and is centred along it.
        params1.leftMargin = 17;
        addView(leftHandle, params1);

        rightHandle = new ImageView(context);
        rightHandle.setImageResource(R.drawable.widget_resize_handle_right);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        params2.rightMargin = 17;
        addView(rightHandle, params2);

        topHandle = new ImageView(context);
        topHandle.setImageResource(R.drawable.widget_resize_handle_top);
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        params3.topMargin = 17;
        addView(topHandle, params3);

        bottomHandle = new ImageView(context);
        bottomHandle.setImageResource(R.drawable.widget_resize_handle_bottom);
        FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        params4.bottomMargin = 17;
        addView(bottomHandle, params4);

        // The Rect only carries four equal inset values into the fields below.
        Rect padding = new Rect(5, 5, 5, 5);
        this.insetLeft = padding.left;
        this.insetTop = padding.top;
        this.insetRight = padding.right;
        this.insetBottom = padding.bottom;

        // Handles on an axis the widget cannot resize along are hidden; for any other mode value
        // all four stay visible.
        if (resizeMode == AppWidgetProviderInfo.RESIZE_HORIZONTAL) {
            topHandle.setVisibility(ViewGroup.GONE);
            bottomHandle.setVisibility(ViewGroup.GONE);
        } else if (resizeMode == AppWidgetProviderInfo.RESIZE_VERTICAL) {
            leftHandle.setVisibility(ViewGroup.GONE);
            rightHandle.setVisibility(ViewGroup.GONE);
        }
        float density = launcher.getResources().getDisplayMetrics().density;
        handleSize = (int) Math.ceil(density * 24);
        // Example: at density 1.5, touches within 72 pixels of an edge grab that edge.
        edgeThreshold = 2 * handleSize;
    }

    /**
     * Turns the drag, minus the cells already applied, into cell changes. A change needs more than
     * 0.66 of a cell, and each edge is limited by the free cells beside the widget and by the
     * minimum span. The widget's cells are released, its cell params are changed, and its cells
     * are marked occupied again.
     */
    private void commitResize() {
        int cellXDelta = 0;
        int cellYDelta = 0;

        // The cell step includes the gap, so a drag of one step covers exactly one cell.
        int cellWidth = cellLayout.getCellWidth() + cellLayout.getWidthGap();
        int cellHeight = cellLayout.getCellHeight() + cellLayout.getHeightGap();
        // Fraction of a cell the drag has to cover before the span changes
        float xThreshold = 0.66f;
        float yThreshold = 0.66f;

        // Example: cellWidth 200, deltaX 150 and cellOffsetX 0 give 0.75, which passes the
        // threshold, so cellXDelta = 1. After the span grows, cellOffsetX is 1, the same deltaX
        // gives -0.25, and nothing more changes.
        float xOffset = (deltaX * 1.0f / cellWidth) - cellOffsetX;
        float yOffset = (deltaY * 1.0f / cellHeight) - cellOffsetY;

        // Check the threshold to see if we ought to shift the cell dimensions by one
        if (Math.abs(xOffset) > xThreshold) {
            // Rounding can move more than one cell at once after a fast drag; for example, 1.8
            // becomes 2.
            cellXDelta = Math.round(xOffset);
        }
        if (Math.abs(yOffset) > yThreshold) {
            cellYDelta = Math.round(yOffset);
        }

        if (cellXDelta != 0 || cellYDelta != 0) {
            // The old cells are freed first so the occupancy grid can be rewritten for the new
            // span and position.
            cellLayout.markCellsAsUnoccupiedForView(hostView);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) hostView
                    .getLayoutParams();

            int hSpanDelta = 0;
            int vSpanDelta = 0;
            int cellXShift = 0;
            int cellYShift = 0;

            // For each resize frame, we shift the dimensions and positions accordingly,
            // while ensuring that the resize etc does not go past the boundaries of
            // the CellLayout.
            if (resizingLeft) {
                // The left edge moves cellX and changes the span by the opposite amount. Example:
                // span 4, minWidth 2, one free cell on the left and cellXDelta -1 give cellXShift
                // = min(2, max(-1, -1)) = -1 and hSpanDelta = max(-2, min(1, 1)) = 1. The widget
                // then starts one cell earlier and is one cell wider.
                cellXShift = Math.min(lp.cellHSpan - minWidth,
                        Math.max(-cellPadding[0], cellXDelta));
                hSpanDelta = Math.max(-(lp.cellHSpan - minWidth),
                        Math.min(cellPadding[0], -cellXDelta));
                // Update the current amount of horizontal offset
                cellOffsetX -= hSpanDelta;
            } else if (resizingRight) {
                // The right edge changes only the span, bounded by minWidth and the free cells on
                // the right. Example: span 3, minWidth 2, cellPadding[2] 1 and cellXDelta -2 give
                // max(-1, min(1, -2)) = -1.
                hSpanDelta = Math.max(-(lp.cellHSpan - minWidth), Math.min(
                        cellPadding[2], cellXDelta));
                cellOffsetX += hSpanDelta;
            }

            if (resizingTop) {
                // Top and bottom mirror the left and right cases, using cellPadding[1] above and
                // cellPadding[3] below.
                cellYShift = Math.min(lp.cellVSpan - minHeight,
                        Math.max(-cellPadding[1], cellYDelta));
                vSpanDelta = Math.max(-(lp.cellVSpan - minHeight),
                        Math.min(cellPadding[1], -cellYDelta));
                // Update the current amount of vertical offset
                cellOffsetY -= vSpanDelta;
            } else if (resizingBottom) {
                vSpanDelta = Math.max(-(lp.cellVSpan - minHeight), Math.min(
                        cellPadding[3], cellYDelta));
                cellOffsetY += vSpanDelta;
            }

            if (resizingLeft || resizingRight) {
                lp.cellHSpan += hSpanDelta;
                lp.cellX += cellXShift;
            }
            if (resizingTop || resizingBottom) {
                lp.cellVSpan += vSpanDelta;
                lp.cellY += cellYShift;
            }
            // Expandability is read again because the new span and position change which cells
            // border the widget.
            cellLayout.getExpandabilityForView(hostView, cellPadding);
            cellLayout.markCellsAsOccupiedForView(hostView);

            hostView.requestLayout();
        }
    }

    /**
     * Cell span for the provider's declared minimum width and height.
     */
    public static int[] getSpanFromInfo(Context context,
            AppWidgetProviderInfo info) {
        return getSpanFromSize(context, info.provider, info.minWidth,
                info.minHeight);
    }

    public static int[] getSpanFromSize(Context context, ComponentName appWidget, int minWidth, int minHeight) {
        return CellLayout.getSpanForSize(context.getResources(), minWidth, minHeight);
    }

    /**
     * The provider's minResizeWidth and minResizeHeight exist from API 14; below that null is
     * returned and the caller falls back to the minimum size.
     */
    public static int[] getResizeSpan(Context context,
            AppWidgetProviderInfo info) {
        if (LauncherApp.isAtLeastApi14()) {
            return getSpanFromSize(context, info.provider,
                    info.minResizeWidth, info.minResizeHeight);
        } else {
            return null;
        }
    }

    /**
     * Fits the frame around the host view: the widget's bounds grow by one handle size on each
     * side, minus the 5-pixel insets. With drawAlpha false, the params are set at once and all
     * handles turn opaque. With true, the params and handle alphas are animated over 150 ms.
     */
    public void updateFrame(boolean drawAlpha) {
        DragLayerParams lp = (DragLayerParams) getLayoutParams();

        // The CellLayout's origin, less the workspace scroll, converts the host view's position
        // inside the CellLayout into the frame's coordinates.
        int left = cellLayout.getLeft()
                + cellLayout.getPaddingLeft()
                - workspace.getScrollX();
        int top = cellLayout.getTop()
                + cellLayout.getPaddingTop()
                - workspace.getScrollY();
        // Example: a widget 300 pixels wide with handleSize 36 gives 300 + 72 - 5 - 5 = 362.
        int width = hostView.getWidth() + 2 * handleSize - insetLeft
                - insetRight;
        int height = hostView.getHeight() + 2 * handleSize - insetTop
                - insetBottom;
        int x = left + (hostView.getLeft() - handleSize) + insetLeft;
        int y = top + (hostView.getTop() - handleSize) + insetTop;
        // The height is cut so the frame ends at the drag layer's bottom edge. For example, y 900,
        // height 200 and a layer height of 1000 leave a height of 100.
        if ((y + height) > dragLayer.getHeight()) {
            height -= y + height - dragLayer.getHeight();
        }

        if (!drawAlpha) {
            lp.width = width;
            lp.height = height;
            lp.x = x;
            lp.y = y;
            this.leftHandle.setAlpha(1.0f);
            this.rightHandle.setAlpha(1.0f);
            this.topHandle.setAlpha(1.0f);
            this.bottomHandle.setAlpha(1.0f);
            requestLayout();
        } else {
            // The animator writes width, height, x and y into the params object by property name,
            // so those names must match setters on the params class.
            PropertyValuesHolder width_ = PropertyValuesHolder.ofInt("width",
                    lp.width, width);
            PropertyValuesHolder height_ = PropertyValuesHolder.ofInt(
                    "height", lp.height, height);
            PropertyValuesHolder x_ = PropertyValuesHolder.ofInt("x", lp.x, x);
            PropertyValuesHolder y_ = PropertyValuesHolder
                    .ofInt("y", lp.y, y);
            final ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(
                    lp, width_, height_, x_, y_);

            ObjectAnimator leftOa = ObjectAnimator.ofFloat(this.leftHandle,
                    "alpha", 1.0f);
            ObjectAnimator rightOa = ObjectAnimator.ofFloat(this.rightHandle,
                    "alpha", 1.0f);
            ObjectAnimator topOa = ObjectAnimator.ofFloat(this.topHandle,
                    "alpha", 1.0f);
            ObjectAnimator bottomOa = ObjectAnimator.ofFloat(this.bottomHandle,
                    "alpha", 1.0f);
            // Changing the params alone does not lay the frame out again, so the listener requests
            // a layout on each frame.
            oa.addUpdateListener(new ResizeFrameAnimatorListener(this));

            AnimatorSet set = new AnimatorSet();
            // Only the handles shown for this resize mode fade back in.
            if (this.resizeMode == AppWidgetProviderInfo.RESIZE_VERTICAL) {
                set.playTogether(oa, topOa, bottomOa);
            } else if (this.resizeMode == AppWidgetProviderInfo.RESIZE_HORIZONTAL) {
                set.playTogether(oa, leftOa, rightOa);
            } else {
                set.playTogether(oa, leftOa, rightOa, topOa, bottomOa);
            }
            set.setDuration(150);
            set.start();
        }
    }

    /**
     * Starts a drag at the frame-local point (x, y). An edge is active when the touch lies within
     * edgeThreshold of it and the resize mode allows that axis. The saved size, position and cell
     * offsets are reset either way, and the CellLayout is prepared. Returns whether any edge was
     * picked.
     */
    public boolean beginResize(int x, int y) {
        // Each flag is set when resizeMode includes that axis, so RESIZE_BOTH sets both flags.
        boolean horizontalOnly = (resizeMode & AppWidgetProviderInfo.RESIZE_HORIZONTAL) != 0;
        boolean verticalOnly = (resizeMode & AppWidgetProviderInfo.RESIZE_VERTICAL) != 0;
        // Example: with edgeThreshold 72 and a frame 400 pixels wide, x = 50 picks the left edge
        // and x = 350 picks the right, since 350 > 328.
        resizingLeft = x < edgeThreshold && horizontalOnly;
        resizingRight = x > getWidth() - edgeThreshold && horizontalOnly;
        resizingTop = y < edgeThreshold && verticalOnly;
        resizingBottom = y > getHeight() - edgeThreshold && verticalOnly;

        boolean anyBordersActive = resizingLeft || resizingRight
                || resizingTop || resizingBottom;

        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        frameLeft = getLeft();
        frameTop = getTop();
        cellOffsetX = 0;
        cellOffsetY = 0;
        // Only the grabbed handles stay visible while dragging; the others turn transparent until
        // updateFrame fades them back in.
        if (anyBordersActive) {
            this.leftHandle.setAlpha(resizingLeft ? 1.0f : 0.0f);
            rightHandle.setAlpha(resizingRight ? 1.0f : 0.0f);
            topHandle.setAlpha(resizingTop ? 1.0f : 0.0f);
            bottomHandle.setAlpha(resizingBottom ? 1.0f : 0.0f);
        }

        cellLayout.prepareResize();
        cellLayout.getExpandabilityForView(hostView, cellPadding);
        return anyBordersActive;

    }

    /**
     * touchX and touchY are offsets from the drag start. The drag is limited so the frame stays
     * inside the drag layer and keeps at least twice edgeThreshold of size. Example for the left
     * edge, with frameLeft 100, measuredWidth 400 and edgeThreshold 72: -150 becomes -100, and 300
     * becomes 400 - 144 = 256.
     */
    public void clampDelta(int touchX, int touchY) {
        if (resizingLeft) {
            deltaX = Math.max(-frameLeft, touchX);
            deltaX = Math.min(measuredWidth - edgeThreshold * 2, deltaX);
        } else if (resizingRight) {
            // On the right edge, growth is capped at the space left on the layer's right side, and
            // shrinking is capped at the same minimum width.
            deltaX = Math.min(dragLayer.getWidth()
                    - (frameLeft + measuredWidth), touchX);
            deltaX = Math.max(-measuredWidth + edgeThreshold * 2,
                    deltaX);
        }

        if (resizingTop) {
            // Top and bottom apply the same limits on the vertical axis.
            deltaY = Math.max(-frameTop, touchY);
            deltaY = Math.min(measuredHeight - edgeThreshold * 2, deltaY);
        } else if (resizingBottom) {
            deltaY = Math.min(dragLayer.getHeight()
                    - (frameTop + measuredHeight), touchY);
            deltaY = Math.max(-measuredHeight + edgeThreshold * 2,
                    deltaY);
        }
    }

    /**
     * Applies a drag offset. Along the active edges, the frame's params move and resize in pixels;
     * a left or top drag moves the origin and changes the size by the opposite amount, so the far
     * edge stays put. commitResize then updates the widget's cells.
     */
    public void applyDrag(int touchX, int touchY) {
        clampDelta(touchX, touchY);
        DragLayerParams lp = (DragLayerParams) getLayoutParams();

        if (resizingLeft) {
            lp.x = frameLeft + deltaX;
            lp.width = measuredWidth - deltaX;
        } else if (resizingRight) {
            lp.width = measuredWidth + deltaX;
        }

        if (resizingTop) {
            lp.y = frameTop + deltaY;
            lp.height = measuredHeight - deltaY;
        } else if (resizingBottom) {
            lp.height = measuredHeight + deltaY;
        }
        // Cells are recomputed on every move, so the widget follows the drag in whole-cell steps
        // while the frame follows it pixel by pixel.
        commitResize();
        requestLayout();
    }

    public void finishResize(int touchX, int touchY) {
        // The final offset goes through the same clamp and cell update as every move, so the saved
        // cells match what is on screen.
        applyDrag(touchX, touchY);

        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) hostView
                .getLayoutParams();

        // Saves the cells and span reached during the drag, keeping the item's current container
        // and screen.
        DataExecutor.getInstance(context).saveItemPosition(widgetItem, widgetItem.container, widgetItem.screen, lp.cellX, lp.cellY,
                lp.cellHSpan, lp.cellVSpan);

        hostView.requestLayout();
        // Posted rather than called directly, so the frame is refit on a later pass, after the
        // layout requested above has had a chance to run.
        post(new ResizeFrameRunnable(this));
    }

}
