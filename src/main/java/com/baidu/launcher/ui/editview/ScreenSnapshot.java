/*
 * Lays out three children side by side and acts as a drop target that forwards drags to the
 * thumbnail group. onMeasure stores a width and height for each child, and onLayout reuses them,
 * so layout depends on a prior measure. During a drag, onDragOver records a target index that
 * acceptDrop and onDrop read later. When the pointer hovers beside the thumbnails for more than
 * 300 ms, it turns the page.
 */
package com.baidu.launcher.ui.editview;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.dragdrop.DragController2;
import com.baidu.launcher.ui.dragdrop.DragSource;
import com.baidu.launcher.ui.dragdrop.DropTarget;

public class ScreenSnapshot extends ViewGroup implements DropTarget {

    private ThumbnailGroup thumbnailGroup;
    /**
     * Long.MAX_VALUE means no hover timer is running; now minus this value is negative, so the 300
     * ms test cannot pass until a real time is stored.
     */
    private long lastSwitchTime = Long.MAX_VALUE;

    /**
     * Index chosen by the latest onDragOver, or -1 when the pointer is outside the thumbnails;
     * acceptDrop and onDrop read it.
     */
    private int dragTargetIndex;
    /**
     * Built on the first drag-over and kept for later drags, so it holds the thumbnail group's
     * bounds as they were at that moment.
     */
    private Rect hitRect;

    /**
     * Minimum sizes for the side children; onFinishInflate may raise them to the arrow drawable's
     * intrinsic size.
     */
    private int mMinImageWidth;
    private int mMinImageHeight;

    /**
     * Sizes indexed by child position, filled in onMeasure and read in onLayout.
     */
    private int[] mCellWidths;
    private int[] mCellHeights;

    public ScreenSnapshot(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHapticFeedbackEnabled(false);

        mMinImageWidth = 16;
        mMinImageHeight = 60;
    }

    @Override
    public void onDrop(DragSource dragSource, int x, int y, int xOffset, int yOffset, DragController2 dragView,
            Object dragInfo) {
        // Drops at the index left by the most recent onDragOver.
        thumbnailGroup.drop(dragInfo, dragTargetIndex);
    }

    @Override
    public void onFlingToDelete(DragSource source, Object dragInfo, int x, int y, PointF velocity) {
    }

    @Override
    public void onDragEnter(DragSource dragSource, int x, int y, int xOffset, int yOffset, DragController2 dragView,
            Object dragInfo) {
    }

    @Override
    public void onDragOver(DragSource dragSource, int x, int y, int xOffset, int yOffset, DragController2 dragView,
            Object dragInfo) {

        // Reset first, so a pointer outside the thumbnails leaves -1 and acceptDrop refuses the
        // drop.
        dragTargetIndex = -1;
        if (hitRect == null) {
            hitRect = new Rect();
            thumbnailGroup.getHitRect(hitRect);
            // Trimming 10 px from each side moves pointers at the group's edges out of the drop
            // zone and into the page-switch band.
            hitRect.left += 10;
            hitRect.right -= 10;
        }
        if (hitRect.contains(x, y)) {
            // Being over a thumbnail stops any page-switch timer.
            dragTargetIndex = thumbnailGroup.findDropIndex(x, y, dragInfo);
            lastSwitchTime = Long.MAX_VALUE;
        } else {
            thumbnailGroup.cancelHover();
            // Outside the thumbnails, switch pages once the drag has hovered long enough
            if (x < hitRect.left - 5 || x > hitRect.right + 5) {
                long timeMillis = System.currentTimeMillis();
                // Example: leaving the thumbnails at 1000 ms stores 1000 through the else-if
                // branch; a drag-over at 1250 does nothing; one at 1320 switches the page and
                // stores 1320, so the next switch can come only after 1620.
                if (timeMillis - lastSwitchTime > 300) {
                    // A pointer in the left half of this view goes to the previous page, one in
                    // the right half to the next page.
                    int target = thumbnailGroup.getTargetPage(x < getMeasuredWidth() / 2 ? R.id.thumbnail_previous
                            : R.id.thumbnail_next);
                    if (thumbnailGroup.isValidPage(target)) {
                        thumbnailGroup.goToPage(target);
                    }
                    lastSwitchTime = timeMillis;
                } else if (lastSwitchTime == Long.MAX_VALUE) {
                    lastSwitchTime = timeMillis;
                }
            } else {
                // Within 5 px of the trimmed rectangle the timer stops, so small movements near
                // the edge do not flip pages.
                lastSwitchTime = Long.MAX_VALUE;
            }
        }
    }

    @Override
    public void onDragExit(DragSource dragSource, int x, int y, int xOffset, int yOffset, DragController2 dragView,
            Object dragInfo) {
        // Leaving the target clears the hover and stops the timer, so a later entry starts a fresh
        // 300 ms wait.
        thumbnailGroup.cancelHover();
        lastSwitchTime = Long.MAX_VALUE;
    }

    @Override
    public boolean acceptDrop(DragSource dragSource, int x, int y, int xOffset, int yOffset, DragController2 dragView,
            Object dragInfo) {
        // Without a target index the drop is refused before the thumbnail group is asked.
        return dragTargetIndex == -1 ? false : thumbnailGroup.acceptDrop(dragInfo, dragTargetIndex);
    }

    public ThumbnailGroup getThumbnailGroup() {
        return thumbnailGroup;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        Drawable image = getResources().getDrawable(R.drawable.launcher_edit_add_pages_left_normal);
        if (image != null) {
            final int imageWidth = image.getIntrinsicWidth();
            final int imageHeight = image.getIntrinsicHeight();
            // Both dimensions must exceed the minimums: a 24 by 80 image replaces 16 by 60, while
            // a 24 by 50 image keeps 16 by 60.
            if (imageWidth > mMinImageWidth && imageHeight > mMinImageHeight) {
                mMinImageWidth = imageWidth;
                mMinImageHeight = imageHeight;
            }
        }

        // The middle child is the thumbnail group, following the previous, group, next order.
        thumbnailGroup = (ThumbnailGroup) getChildAt(1);
        // Hands both arrow ImageViews to the group, so both ids must exist in the inflated layout.
        thumbnailGroup.setNavigationButtons(
                (ImageView) findViewById(R.id.thumbnail_previous),
                (ImageView) findViewById(R.id.thumbnail_next));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        // The side children are centred vertically: a height of 200 with a 60 px child gives a top
        // of 70, while the middle child is pinned 8 px from the top.
        int top = (getMeasuredHeight() - mMinImageHeight) / 2;
        int[] cellTops = new int[] { top, 8, top };
        // Children are placed left to right using the widths from onMeasure; a GONE child is
        // skipped and takes no width, and the three-entry arrays allow at most three children.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getVisibility() != View.GONE) {
                int width = mCellWidths[i];
                int height = mCellHeights[i];

                v.layout(left, cellTops[i], left + width, cellTops[i] + height);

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

        // The cell sizes are derived from the offered sizes, so both must be bounded; otherwise
        // measuring throws.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw new RuntimeException("ThumbnailTopLayout cannot have UNSPECIFIED dimensions");
        }

        // The middle child gets the remainder: a width of 480 with 16 px side children gives 16,
        // 448 and 16; the middle height is the full height minus 12.
        mCellWidths = new int[] { mMinImageWidth, widthSize - mMinImageWidth * 2, mMinImageWidth };
        mCellHeights = new int[] { mMinImageHeight, heightSize - 12, mMinImageHeight };

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mCellWidths[i], MeasureSpec.EXACTLY);
            int childheightMeasureSpec = MeasureSpec.makeMeasureSpec(mCellHeights[i], MeasureSpec.EXACTLY);
            getChildAt(i).measure(childWidthMeasureSpec, childheightMeasureSpec);
        }

        // Takes exactly the offered size, whatever the mode, AT_MOST included.
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean isVisibleToUser() {
        // Reports visibility from the parent's state rather than from this view's own flag.
        return ((View) getParent()).getVisibility() == View.VISIBLE;
    }
}
