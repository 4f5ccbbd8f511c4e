/*
 * customPosition defaults to false, so a child is placed by FrameLayout gravity unless the flag is
 * set, as DragController2.show sets it.
 */
package com.baidu.launcher.ui.dragdrop;

import android.widget.FrameLayout;

/**
 * DragLayer child params; with customPosition the child is laid out at x, y with its width and
 * height instead of by gravity.
 */
public class DragLayerParams extends FrameLayout.LayoutParams {
    public int x;
    public int y;
    public boolean customPosition;

    public DragLayerParams(int width, int height) {
        super(width, height);
    }
}
