/*
 * Leaves every touch to the view and draws nothing, but still stores alpha for subclasses that do
 * draw.
 */
package com.baidu.launcher.ui.common;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * The plain icon: no overlay, touches left to the view.
 */
class DefaultDecorate implements TouchDrawCallback {
    /**
     * Starts fully opaque on Paint's 0 to 255 scale; NewInstallPromptDecorate applies it to its
     * dot.
     */
    int alpha = 255;

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void drawOverlay(Canvas canvas, View view) {
    }

    @Override
    public boolean onTouchEventHandled(MotionEvent evn) {
        return false;
    }
}
