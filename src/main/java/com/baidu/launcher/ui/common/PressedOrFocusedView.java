/*
 * Declares what an icon view hands over for its highlight: a background bitmap, the padding around
 * it, and a call that clears the pressed state.
 */
package com.baidu.launcher.ui.common;

import android.graphics.Bitmap;

/**
 * An icon whose pressed or focused highlight the DragLayer draws around it.
 */
public interface PressedOrFocusedView {
    Bitmap getPressedOrFocusedBackground();

    int getPressedOrFocusedBackgroundPadding();

    void clearPressedState();
}
