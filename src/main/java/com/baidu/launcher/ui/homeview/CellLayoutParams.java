/*
 * FrameLayout layout params built from a width and height, with nothing added.
 */
package com.baidu.launcher.ui.homeview;

import android.widget.FrameLayout;

class CellLayoutParams extends FrameLayout.LayoutParams {
    public CellLayoutParams(int width, int height) {
        super(width, height);
    }
}
