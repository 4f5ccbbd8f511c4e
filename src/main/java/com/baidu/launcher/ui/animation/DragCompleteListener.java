/*
 * Callback that DragSession calls on the main thread when its delay runs out.
 */
package com.baidu.launcher.ui.animation;

/**
 * Run when a DragSession's delay has passed.
 */
public interface DragCompleteListener {
    void onDragComplete(DragSession session);
}
