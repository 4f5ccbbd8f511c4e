/*
 * Lets a paged view count, read and clear a page's item views by index without knowing the page's
 * layout class.
 */
package com.baidu.launcher.ui.common;

import android.view.View;

/**
 * A page of a paged view holding item views.
 */
public interface PagedCellContainer {
    int getPageChildCount();

    View getChildOnPageAt(int index);

    void removeAllViewsOnPage();
}
