/*
 * Sortable item carrying cell sizes with minimum and maximum bounds, a source type and two
 * component names; it adds no behavior.
 */
package com.baidu.launcher.data.model;

import android.content.ComponentName;

public class ComponentItemInfo extends SortableItemInfo {
    public int cellHeight;
    public int cellWidth;
    public ComponentName configComponent;
    public ComponentName previewComponent;
    public int sourceType;
    public int maxCellHeight;
    public int maxCellWidth;
    public int minCellHeight;
    public int minCellWidth;
}
