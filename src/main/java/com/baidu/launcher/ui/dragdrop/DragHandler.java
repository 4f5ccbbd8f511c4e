/*
 * Three calls: whether drops are supported, and a page scroll in each direction.
 */
package com.baidu.launcher.ui.dragdrop;

/**
 * Scrolls pages when a drag rests at the screen's left or right edge.
 */
public interface DragHandler {
    boolean supportsDrop();

    void scrollLeft();

    void scrollRight();
}
