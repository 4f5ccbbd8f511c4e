/*
 * Carries one cell's view, grid position, span and rank for a context menu. It also holds scratch
 * state: a reusable list of VacantCell objects that releaseVacantCells hands back to their pool,
 * plus temporary coordinates.
 */
package com.baidu.launcher.ui.homeview;

import android.graphics.Rect;
import android.view.ContextMenu;
import android.view.View;

import java.util.ArrayList;

/**
 * 需要显示在ContextMenu中的信息，包括view信息和图标排列信息
 */
public final class CellInfo implements ContextMenu.ContextMenuInfo {
    public View view;

    /**
     * The position in the launcher.
     */
    public int cellX;
    public int cellY;
    public int spanX;
    public int spanY;

    public int rank;

    public boolean dirty;

    /**
     * Initial capacity 100, the same as the VacantCell pool limit.
     */
    final ArrayList<VacantCell> vacantCells = new ArrayList<VacantCell>(100);
    final Rect rect = new Rect();

    /**
     * Recycles every collected VacantCell and clears the list.
     */
    public void releaseVacantCells() {
        ArrayList<VacantCell> cells = vacantCells;
        int count = cells.size();
        // A recycle call past the pool limit of 100 keeps nothing, but the list is still cleared
        // afterwards.
        for (int i = 0; i < count; i++) {
            cells.get(i).recycle();
        }
        cells.clear();
    }
    
    int tempX;
    int tempY;
    int tempSpanX;
    int tempSpanY;

    @Override
    public String toString() {
        return "Cell[view=" + (view == null ? "null" : view.getClass()) + ", x=" + cellX + ", y=" + cellY + "]";
    }
}
