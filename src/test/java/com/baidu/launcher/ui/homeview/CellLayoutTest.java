/*
 * Builds bare CellLayouts, places plain views through CellLayout.LayoutParams, and checks
 * findVacantCell, findCell and hasOverlap against those placements on a 4 by 4 grid.
 */
package com.baidu.launcher.ui.homeview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The grid rules a workspace page rests on: items take cells and never share them, and a drop
 * lands on the free cell nearest the finger, the dragged item's own cell counting as free.
 */
@RunWith(RobolectricTestRunner.class)
public class CellLayoutTest {

    private static View add(CellLayout layout, int x, int y, int spanX, int spanY) {
        View v = new View(RuntimeEnvironment.getApplication());
        layout.addView(v, new CellLayout.LayoutParams(x, y, spanX, spanY));
        return v;
    }

    @Test
    public void vacantCellSkipsOccupiedCellsAndFailsWhenFull() {
        CellLayout layout = new CellLayout(RuntimeEnvironment.getApplication(), null);
        add(layout, 0, 0, 2, 1);
        add(layout, 2, 0, 1, 1);
        int[] cell = new int[2];
        // Row 0 is searched first. Columns 0 to 2 are taken, so the first free 1x1 cell is (3, 0).
        assertTrue(layout.findVacantCell(cell, 1, 1));
        assertArrayEquals(new int[] { 3, 0 }, cell);
        // A 2x1 item does not fit in row 0, where only (3, 0) is free, so it goes to the start of
        // row 1.
        assertTrue(layout.findVacantCell(cell, 2, 1));
        assertArrayEquals(new int[] { 0, 1 }, cell);
        // These two take rows 1 to 3 and the last cell of row 0, so no cell is free and the search
        // returns false.
        add(layout, 0, 1, 4, 3);
        add(layout, 3, 0, 1, 1);
        assertFalse(layout.findVacantCell(cell, 1, 1));
    }

    @Test
    public void dropGoesToNearestFreeCellCountingTheDraggedOne() {
        CellLayout layout = new CellLayout(RuntimeEnvironment.getApplication(), null);
        add(layout, 0, 0, 1, 1);
        View dragged = add(layout, 3, 3, 1, 1);
        int exactly = MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY);
        layout.measure(exactly, exactly);
        // Cells are 100 px; (50, 50) is the middle of the taken top-left cell.
        assertArrayEquals(new int[] { 1, 0 },
                layout.findCell(50, 50, 1, 1, 1, 1, dragged, new int[2], new int[2], 1));
        // (350, 350) lies in the dragged item's own cell, which counts as free, so the drop stays
        // at (3, 3).
        assertArrayEquals(new int[] { 3, 3 },
                layout.findCell(350, 350, 1, 1, 1, 1, dragged, new int[2], new int[2], 1));
        // The dragged view is excluded, yet the top-left cell still overlaps the other item.
        assertTrue(layout.hasOverlap(50, 50, 1, 1, dragged, new int[] { 0, 0 }));
    }
}
