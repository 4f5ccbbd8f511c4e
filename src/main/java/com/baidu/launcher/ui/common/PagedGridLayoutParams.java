/*
 * Plain layout params for a paged grid page: width and height go straight to
 * ViewGroup.LayoutParams, with nothing else added.
 */
package com.baidu.launcher.ui.common;

import android.view.ViewGroup;

/**
 * How a PagedGridLayout page sits in its paged view.
 */
public class PagedGridLayoutParams extends ViewGroup.LayoutParams {

    public PagedGridLayoutParams(int width, int height) {
        super(width, height);
    }
}
