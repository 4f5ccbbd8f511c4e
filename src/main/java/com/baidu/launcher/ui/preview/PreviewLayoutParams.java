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

}
