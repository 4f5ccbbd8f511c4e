/*
 * Image view that overlays a 4 by 4 grid of cell bitmaps to show a widget's span. setSpan marks
 * the top-left spanX by spanY cells as filled and invalidates the view. draw paints the normal
 * image first, then every cell with either the highlight bitmap or the plain bitmap.
 */
package com.baidu.launcher.ui.editview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.baidu.launcher.util.IconUtils;

public class WidgetCellView extends ImageView {

    private final static int CELL_COUNT_X = 4;
    private final static int CELL_COUNT_Y = 4;

    /**
     * Indexed [column][row]; true cells are drawn with the highlight bitmap.
     */
    private final boolean[][] cellFilled = new boolean[CELL_COUNT_X][CELL_COUNT_Y];
    /**
     * Set once setSpan marks any cell; until then draw adds no grid.
     */
    private boolean hasFilled = false;

    public WidgetCellView(Context context) {
        super(context);
    }

    public WidgetCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSpan(int spanX, int spanY) {
        for (int i = 0; i < CELL_COUNT_X; i++) {
            for (int j = 0; j < CELL_COUNT_Y; j++) {
                // For example, setSpan(2, 1) fills cells (0,0) and (1,0); spans above 4 are capped
                // by the loop bounds, and a span of 0 fills nothing.
                if (i < spanX && j < spanY) {
                    cellFilled[i][j] = true;
                    hasFilled = true;

                } else {
                    cellFilled[i][j] = false;
                }
            }
        }
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (hasFilled) {
            Bitmap normalBitmap = IconUtils.getCellBgBitmap(mContext);
            Bitmap fullBitmap = IconUtils.getCellHighlightBitmap(mContext);
            // A 2 px border is left on each side: with a measured width of 104, width is 100 and
            // each cell is (100 - 6) / 4 = 23 px after integer division.
            int width = getMeasuredWidth() - 4;
            int height = getMeasuredHeight() - 4;
            int marginX = 2;
            int marginY = 2;
            // The three 2 px gaps between four cells are subtracted before dividing, so cells plus
            // gaps fit within the inner width.
            int cellWidth = (width - marginX * (CELL_COUNT_X - 1)) / CELL_COUNT_X;
            int cellHeight = (height - marginY * (CELL_COUNT_Y - 1)) / CELL_COUNT_Y;

            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < CELL_COUNT_X; i++) {
                for (int j = 0; j < CELL_COUNT_Y; j++) {
                    canvas.save();
                    // Each cell is offset by its index times the cell size plus its index times
                    // the 2 px gap, so with 23 px cells, column 1 starts at 25.
                    canvas.translate(i * cellWidth + i * marginX, j * cellHeight + j * marginY);

                    // The bitmap is scaled into a cell-sized rectangle at the translated origin,
                    // so any bitmap size fits the cell.
                    canvas.drawBitmap(cellFilled[i][j] ? fullBitmap : normalBitmap, null, new Rect(0, 0, cellWidth,
                            cellHeight), paint);
                    canvas.restore();
                }
            }
        }
    }

}
