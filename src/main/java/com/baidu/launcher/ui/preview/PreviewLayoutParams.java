package com.baidu.launcher.ui.preview;

import android.widget.FrameLayout;

class PreviewLayoutParams extends FrameLayout.LayoutParams {

    public PreviewLayoutParams(int width, int height) {
        super(width, height);
    }

    int index = -1;

    public int x;
    public int y;
    public boolean dragging = false;

    /**
     * Endpoints of a shift animation; x and y are interpolated between them on each frame.
     */
    public int startX;
    public int startY;
    public int endX;
    public int endY;

    public int mode = 0;

    /** Cell a shifting view moves to, its position while animating, and the page shift it takes. */
    public int targetX;
    public int targetY;
    public int animX;
    public int animY;
    public boolean animating = false;
    public int indexShift;

    /** 0: existing screen, 1: the "add" cell, 2: an empty cell. */
    public int type;

}
