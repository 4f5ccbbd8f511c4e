/*
 * Pairs a floating-point rectangle with an integer index.
 */
package com.baidu.launcher.data.model;

import android.graphics.RectF;

public class CellRect {
    public RectF bounds;
    public int index;
}
