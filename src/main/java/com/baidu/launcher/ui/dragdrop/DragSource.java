/*
 * Callbacks for a drag's origin: the drop's outcome with its target view, whether the item may
 * return home, and whether flinging is enabled.
 */
package com.baidu.launcher.ui.dragdrop;

import android.view.View;

/**
 * Where a drag starts; told how the drop ended.
 */
public interface DragSource {
    void onDropCompleted(View target, boolean success);

    /**
     * Whether the dragged item may go back to where it came from (the drag view then animates
     * back to the last touch point).
     */
    boolean acceptDrop(Object dragInfo, int[] location);

    boolean isFlingEnabled();
}
