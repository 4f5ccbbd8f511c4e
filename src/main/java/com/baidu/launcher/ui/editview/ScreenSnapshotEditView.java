/*
 * Hosts the thumbnail group of the edit view, sizes each child to the full width and three
 * quarters of the height, and acts as a drop target that forwards drags to that group. onDragOver
 * stores a target index that acceptDrop and onDrop read. When the pointer rests beside the
 * thumbnails for more than 300 ms, it snaps to the adjacent page. goToPage and setSelectedPage
 * pass straight through to the group, so onFinishInflate must have found the group before either
 * is called.
 */
package com.baidu.launcher.ui.editview;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.dragdrop.DragController2;
import com.baidu.launcher.ui.dragdrop.DragSource;
import com.baidu.launcher.ui.dragdrop.DropTarget;

public class ScreenSnapshotEditView extends ViewGroup implements DropTarget {

    private ThumbnailGroupEditView thumbnailGroup;
    /**
     * Long.MAX_VALUE means no hover timer is running; now minus this value stays negative, so no
     * page switch fires until a real time is stored.
     */
    private long lastSwitchTime = Long.MAX_VALUE;

    /**
     * Index chosen by the latest onDragOver, or -1 outside the thumbnails; both acceptDrop and
     * onDrop read it.
     */
    private int dragTargetIndex;
    /**
     * Computed once on the first drag-over and reused, so it keeps the group's bounds as they were
     * then.
     */
    private Rect hitRect;

    /**
     * Minimum sizes, raised in onFinishInflate when the arrow drawable's intrinsic size exceeds
     * both.
     */
    private int minWidth;
    private int minHeight;

    /**
     * Single size shared by every child, set in onMeasure and read in onLayout.
     */
    private int cellWidth;
    private int cellHeight;

    public ScreenSnapshotEditView(Context context) {
        this(context, null);
    }

    public ScreenSnapshotEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHapticFeedbackEnabled(false);

        minWidth = 16;
        minHeight = 60;
    }

    public void goToPage(int target) {
        // Tells the group that the workspace changed, with the target page.
        thumbnailGroup.notifyWorkspaceChanged(target);
    }

    @Override
    public void onDrop(DragSource dragSource, int x, int y, int xOffset, int yOffset, DragController2 dragView,
            Object dragInfo) {
        // Drops onto the screen index left by the most recent onDragOver.
        thumbnailGroup.dropItemOnScreen(dragInfo, dragTargetIndex);
    }

    @Override
    public void onFlingToDelete(DragSource source, Object dragInfo, int x, int y, PointF velocity) {
    }

    public void setSelectedPage(int page) {
        thumbnailGroup.updateThumbnails(page);
    }

    @Override
    public void onDragEnter(DragSource dragSource, int x, int y, int xOffset, int yOffset, DragController2 dragView,
            Object dragInfo) {
    }

    @Override
    public void onDragOver(DragSource dragSource, int x, int y, int xOffset, int yOffset, DragController2 dragView,
            Object dragInfo) {

        // Cleared first, so any path that finds no thumbnail leaves -1 and the drop is refused.
        dragTargetIndex = -1;
        if (hitRect == null) {
            hitRect = new Rect();
            thumbnailGroup.getHitRect(hitRect);
            hitRect.left += 10;
            // Shrinking the rectangle by 10 px on each side turns the group's outer edges into the
            // page-switch band.
            hitRect.right -= 10;
        }
        if (hitRect.contains(x, y)) {
            // Over the thumbnails, the page-switch timer is stopped.
            dragTargetIndex = thumbnailGroup.findDropTarget(x, y, dragInfo);
            lastSwitchTime = Long.MAX_VALUE;
        } else {
            thumbnailGroup.cancelPendingDrop();
            // Outside the thumbnails, switch pages once the drag has hovered long enough
            if (x < hitRect.left - 5 || x > hitRect.right + 5) {
                long timeMillis = System.currentTimeMillis();
                // Example: leaving at 1000 ms stores 1000; at 1250 nothing happens; at 1320 the
                // view snaps to the adjacent page and stores 1320, so another switch needs more
                // than 300 ms more.
                if (timeMillis - lastSwitchTime > 300) {
                    // Which half of this view the pointer is in picks the previous or the next
                    // page.
                    int target = thumbnailGroup.getAdjacentPage(x < getMeasuredWidth() / 2 ? R.id.thumbnail_previous
                            : R.id.thumbnail_next);
                    if (thumbnailGroup.isValidPage(target)) {
                        // Snaps only when the group confirms the target page exists, so no switch
                        // happens at the first or last page.
                        thumbnailGroup.snapToPage(target);
                    }
                    lastSwitchTime = timeMillis;
                } else if (lastSwitchTime == Long.MAX_VALUE) {
                    lastSwitchTime = timeMillis;
                }
            } else {
                // Within 5 px of the trimmed rectangle the timer stops, which keeps edge jitter
                // from switching pages.
                lastSwitchTime = Long.MAX_VALUE;
            }
        }
    }

    @Override
    public void onDragExit(DragSource dragSource, int x, int y, int xOffset, int yOffset, DragController2 dragView,
            Object dragInfo) {
        // Exiting cancels any pending drop in the group and stops the timer, so re-entering starts
        // a fresh wait.
        thumbnailGroup.cancelPendingDrop();
        lastSwitchTime = Long.MAX_VALUE;
    }

    @Override
    public boolean acceptDrop(DragSource dragSource, int x, int y, int xOffset, int yOffset, DragController2 dragView,
            Object dragInfo) {
        // Returns false for -1 without asking the group; otherwise the group decides.
        return dragTargetIndex == -1 ? false : thumbnailGroup.handleDrop(dragInfo, dragTargetIndex);
    }

    public ThumbnailGroupEditView getThumbnailGroup() {
        return thumbnailGroup;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        Drawable image = getResources().getDrawable(R.drawable.launcher_edit_add_pages_left_normal);
        if (image != null) {
            final int imageWidth = image.getIntrinsicWidth();
            final int imageHeight = image.getIntrinsicHeight();
            // The minimums change only when both dimensions are larger: 24 by 80 replaces 16 by
            // 60, while 24 by 50 does not.
            if (imageWidth > minWidth && imageHeight > minHeight) {
                minWidth = imageWidth;
                minHeight = imageHeight;
            }
        }

        // Found by id among the descendants, so the group need not be a direct child at a fixed
        // position.
        thumbnailGroup = (ThumbnailGroupEditView) findViewById(R.id.thumbnail_group_edit_view);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        // Each child starts 20 px below the top, and each visible child begins at the previous
        // child's right edge.
        int top = 20;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getVisibility() != View.GONE) {
                // Every visible child gets the full width, so with one child it fills the view and
                // further children begin past its right edge.
                int width = cellWidth;
                int height = cellHeight;

                v.layout(left, top, left + width, top + height);

                left += width;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The sizes below come from the offered sizes, so both must be bounded; otherwise
        // measuring throws.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw new RuntimeException("ThumbnailTopLayout cannot have UNSPECIFIED dimensions");
        }

        cellWidth = widthSize;
        // Three quarters of the height in integer arithmetic: 200 gives 150, and 199 gives 2985 /
        // 20 = 149.
        cellHeight = heightSize * 15 / 20;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
            int childheightMeasureSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
            getChildAt(i).measure(childWidthMeasureSpec, childheightMeasureSpec);
        }

        // Takes exactly the offered size, whatever the mode.
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean isVisibleToUser() {
        // Follows the parent's visibility rather than this view's own.
        return ((View) getParent()).getVisibility() == View.VISIBLE;
    }
}
