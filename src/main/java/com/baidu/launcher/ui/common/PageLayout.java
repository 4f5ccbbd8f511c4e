/*
 * Asks only for a way to empty a page's cells; how that is done is up to each implementation.
 */
package com.baidu.launcher.ui.common;

/**
 * A page of a paged view whose item views can be dropped, to be bound again later.
 */
public interface PageLayout {
    void clearCells();
}
