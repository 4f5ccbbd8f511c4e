/*
 * Contract for drop targets. x and y are the touch point and xOffset, yOffset the offset within
 * the dragged view; the drag view and its info object come along with each call. onFlingToDelete
 * instead receives a fling vector.
 */
package com.baidu.launcher.ui.dragdrop;

import android.graphics.PointF;
import android.graphics.Rect;

/**
 * A view that items can be dropped on; DragController hit-tests it by its rect on screen and tells
 * it of the drag entering, moving over, leaving and dropping.
 */
public interface DropTarget {
    void onDrop(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragView, Object dragInfo);

    void onDragEnter(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragView, Object dragInfo);

    void onDragOver(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragView, Object dragInfo);

    void onDragExit(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragView, Object dragInfo);

    boolean acceptDrop(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragView, Object dragInfo);

    void onFlingToDelete(DragSource source, Object dragInfo, int x, int y, PointF vec);

    /**
     * getHitRect, getLocationOnScreen, getLeft and getTop match View's own public methods, so a
     * View that implements this interface already has them.
     */
    boolean isVisibleToUser();

    void getHitRect(Rect outRect);

    void getLocationOnScreen(int[] location);

    int getLeft();

    int getTop();
}
